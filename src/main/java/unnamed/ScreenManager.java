package unnamed;

import core.CanvasHost;

/**
 * Shows screens, keeps the back stack and the home screen. Each screen shown gets a new page id in
 * pendingCount, so that an answer meant for a screen already left is dropped.
 */
public final class ScreenManager {
	public static ItemScreen currentScreen;
	/** The slide of the last change: CHECKED forward, LOCKED back. */
	public static BitFlags direction = BitFlags.CHECKED;
	private static ScreenManager instance;
	private static MainMenuScreen homeScreen;
	private static int pageId;

	public static ScreenManager getInstance() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public static void showScreen(ItemScreen screen) {
		CanvasHost.getScreenStack().remove(screen);
		CanvasHost.getScreenStack().push(screen);
		screen.pendingCount = ++pageId;
		direction = BitFlags.CHECKED;
		currentScreen = screen;
	}

	/** Leaves the screen and shows the one under it. */
	public void goBack(ItemScreen screen) {
		CanvasHost.getScreenStack().remove(screen);
		ItemScreen top = (ItemScreen) CanvasHost.getScreenStack().top();
		if (top == null) {
			showHomeScreen();
			return;
		}
		direction = BitFlags.LOCKED;
		currentScreen = top;
	}

	/** Back to the one main menu, built on first use; the stack keeps only it. */
	public static void showHomeScreen() {
		if (homeScreen == null) {
			homeScreen = new MainMenuScreen();
		}
		CanvasHost.getScreenStack().clear();
		showScreen(homeScreen);
		direction = BitFlags.LOCKED;
	}

	/** Takes the canvas's new size and lays the screens out again. */
	public void setSize(int width, int height) {
		CanvasHost.getCanvas().screenWidth = width;
		CanvasHost.getCanvas().screenHeight = height;
		CanvasHost.getScreenStack().updateAll();
	}
}
