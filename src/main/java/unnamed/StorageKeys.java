/*
 * Names of two record stores, kept in static fields that are not final.
 */
package unnamed;

public final class StorageKeys {
    public static String lotoStoreName = "lotoRMS";
    public static String iconStoreName = "iconRMS";
}
