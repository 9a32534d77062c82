package unnamed;

import java.util.Vector;

/**
 * Contains static fields that are referenced by more than one class
 * throughout the application. These are all public and accessed directly.
 */
public final class AppState {

	/** The application name. */
	public static String selectedPair = "";

	/** The application version. */
	public static String appVersion = "1.1";

	/**
	 * These start empty or zero and are set by other classes; this class only holds them.
	 */
	public static String sender = "";

	public static String receiver = "";

	public static Vector regionList = new Vector();

	public static boolean loggedIn = false;

	public static int retryCount = 0;

	public static int errorCount = 0;

	public static int screenHeight;

	/** The currently selected region. */
	public static ItemInfo currentRegion = null;

	/**
	 * All three times start at 0.
	 */
	public static long startTime = 0;

	public static long elapsedTime;

	public static long lastTime;

}
