/*
 * Plain data holder with int code, size and level fields and a title string.
 */
package unnamed;

public final class ServerInfo {
    int code;
    String title;
    int size;
    int level;
}
