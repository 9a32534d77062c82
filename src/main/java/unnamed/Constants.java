/*
 * Holds the event kind that ListPanel treats as a pointer press.
 */
package unnamed;

public abstract class Constants {
	public static int EVENT_PRESS = 21;
}
