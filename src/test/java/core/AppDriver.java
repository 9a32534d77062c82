package core;

import org.microemu.app.Headless;

import server.LotteryServer;
import unnamed.AppState;
import unnamed.ItemScreen;
import unnamed.MainMenuScreen;
import unnamed.MessageDialog;
import unnamed.ScreenManager;

/**
 * Starts the real MIDlet headless in this JVM (one per test class) and presses its keys through
 * the canvas, as MicroEmulator does.
 */
public final class AppDriver {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7, CLEAR = -8;
	public static LotteryServer server;

	/** Starts the stand-in on a free port, points the app at it and starts the app. */
	public static void start() throws Exception {
		server = LotteryServer.start(0);
		startApp(server.getUrl());
	}

	/** Starts both and answers the first-run question with the default region: the main menu. */
	public static void startToMainMenu() throws Exception {
		start();
		waitFor(new Condition() {
			public boolean holds() {
				return screen().popup instanceof MessageDialog;
			}
		});
		press(RIGHT);
		press(FIRE);
		waitForScreen(MainMenuScreen.class);
	}

	/** Test code alone credits the account the app was given. */
	public static void credit(int coins) {
		server.getAccount(AppState.sender).balance = coins;
	}

	public static void startApp(String url) throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("server.url", url);
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "midlet.appMidlet" });
		waitFor(new Condition() {
			public boolean holds() {
				return ScreenManager.currentScreen != null;
			}
		});
	}

	public interface Condition {
		boolean holds();
	}

	/** Waits up to ten seconds for the condition. */
	public static void waitFor(Condition c) throws InterruptedException {
		for (int i = 0; i < 200 && !c.holds(); i++) {
			Thread.sleep(50);
		}
		if (!c.holds()) {
			throw new AssertionError("timed out on " + ScreenManager.currentScreen);
		}
	}

	public static void waitForScreen(final Class type) throws InterruptedException {
		waitFor(new Condition() {
			public boolean holds() {
				return type.isInstance(ScreenManager.currentScreen) && ScreenManager.currentScreen.overlay == null;
			}
		});
		frames(3);
	}

	public static void frames(int n) throws InterruptedException {
		Thread.sleep(60L * n + 400);
	}

	/** One key press and release, then the frames that handle it. */
	public static void press(int keyCode) throws InterruptedException {
		KuixCanvas canvas = CanvasHost.getCanvas();
		canvas.keyPressed(keyCode);
		frames(2);
		canvas.keyReleased(keyCode);
		frames(1);
	}

	public static void type(String text) throws InterruptedException {
		for (int i = 0; i < text.length(); i++) {
			press(text.charAt(i));
		}
	}

	public static void tap(int x, int y) throws InterruptedException {
		KuixCanvas canvas = CanvasHost.getCanvas();
		canvas.pointerPressed(x, y);
		canvas.pointerReleased(x, y);
		frames(2);
	}

	/** A private field of the app's, read as the screen would. */
	public static Object field(Object owner, String name) throws Exception {
		for (Class c = owner.getClass(); ; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	/** A drag from one point to another in a few steps. */
	public static void drag(int x, int y1, int y2) throws InterruptedException {
		KuixCanvas canvas = CanvasHost.getCanvas();
		canvas.pointerPressed(x, y1);
		for (int i = 1; i <= 4; i++) {
			canvas.pointerDragged(x, y1 + (y2 - y1) * i / 4);
		}
		canvas.pointerReleased(x, y2);
		frames(2);
	}

	/** The emulator's screen gets a new size. */
	public static void resize(int width, int height) throws InterruptedException {
		CanvasHost.getCanvas().sizeChanged(width, height);
		frames(2);
	}

	public static ItemScreen screen() {
		return ScreenManager.currentScreen;
	}
}
