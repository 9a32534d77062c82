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

	/** How a test sets the stand-in up (an upgrade, a notice) before the app starts. */
	public interface ServerSetup {
		void setUp(LotteryServer server) throws Exception;
	}

	/** As start(), with the stand-in set up first. */
	public static void start(ServerSetup setup) throws Exception {
		server = LotteryServer.start(0);
		setup.setUp(server);
		startApp(server.getUrl());
	}

	/** Fires a command of the phone's own screen shown (e.g. the TextBox editor), as its soft key does. */
	public static void phoneCommand(String label) throws Exception {
		org.microemu.DisplayAccess display = org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess();
		java.lang.reflect.Method commands = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		java.util.Vector list = (java.util.Vector) commands.invoke(display.getCurrent());
		for (int i = 0; i < list.size(); i++) {
			javax.microedition.lcdui.Command c = (javax.microedition.lcdui.Command) list.elementAt(i);
			if (c.getLabel().equals(label)) {
				display.commandAction(c, display.getCurrent());
				frames(2);
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	private static java.io.ByteArrayOutputStream printed;

	/** What the app printed to System.out (the SMS stand-in's "SMS to …") since the first call. */
	public static synchronized String printed() throws Exception {
		if (printed == null) {
			printed = new java.io.ByteArrayOutputStream();
			final java.io.PrintStream out = System.out;
			System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
				public void write(int b) {
					out.write(b);
					printed.write(b);
				}
			}, true, "UTF-8"));
		}
		return printed.toString("UTF-8");
	}

	/** Starts both and answers the first-run question with the default region: the main menu. */
	public static void startToMainMenu() throws Exception {
		start();
		answerFirstRunWithDefault();
	}

	private static void answerFirstRunWithDefault() throws Exception {
		waitFor(new Condition() {
			public boolean holds() {
				return screen().popup instanceof MessageDialog;
			}
		});
		press(RIGHT);
		press(FIRE);
		waitForScreen(MainMenuScreen.class);
	}

	/** As startToMainMenu(), with the stand-in's clock at the given time of today before the app asks for the draw times. */
	public static void startToMainMenuAt(final java.time.LocalTime time) throws Exception {
		start(new ServerSetup() {
			public void setUp(LotteryServer s) {
				java.time.Clock now = java.time.Clock.systemDefaultZone();
				s.setClock(java.time.Clock.offset(now, java.time.Duration.between(java.time.LocalTime.now(now), time)));
			}
		});
		answerFirstRunWithDefault();
	}

	/** Test code alone credits the account the app was given. */
	public static void credit(int coins) {
		server.getAccount(AppState.sender).balance = coins;
	}

	public static void startApp(String url) throws Exception {
		startApp(url, "memory");
	}

	/** As startApp, with the record stores as files under the system property user.home: they outlive this JVM. */
	public static void startAppKeepingStores(String url) throws Exception {
		startApp(url, "file");
	}

	private static void startApp(String url, String rms) throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("server.url", url);
		Headless.main(new String[] { "--rms", rms, "--appclassloader", "system", "midlet.appMidlet" });
		waitFor(new Condition() {
			public boolean holds() {
				return ScreenManager.currentScreen != null;
			}
		});
	}

	/** A press released before the next frame, as a quick key press: no key repeat, a list moves one row. */
	public static void pressBriefly(int keyCode) throws InterruptedException {
		KuixCanvas canvas = CanvasHost.getCanvas();
		canvas.keyPressed(keyCode);
		canvas.keyReleased(keyCode);
		frames(1);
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

	/** Paints the panel alone over a plain bitmap taller than the screen: the last row it changed, plus one. */
	public static int paintedBottom(unnamed.Panel panel) {
		int width = CanvasHost.getCanvas().screenWidth, height = CanvasHost.getCanvas().screenHeight + 100;
		javax.microedition.lcdui.Image shot = javax.microedition.lcdui.Image.createImage(width, height);
		javax.microedition.lcdui.Graphics g = shot.getGraphics();
		g.setColor(0x00ff00);
		g.fillRect(0, 0, width, height);
		panel.paint(g);
		int[] row = new int[width];
		for (int y = height - 1; y >= 0; y--) {
			shot.getRGB(row, 0, width, 0, y, width, 1);
			for (int x = 0; x < width; x++) {
				if ((row[x] & 0xffffff) != 0x00ff00) {
					return y + 1;
				}
			}
		}
		return 0;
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

	/** From the main menu: left/right to the cell (0 to 8), then fire. */
	public static void openMenuCell(int cell) throws Exception {
		Object grid = field(screen(), "menuGrid");
		for (int at; (at = ((Integer) field(grid, "selectedIndex")).intValue()) != cell; ) {
			press(at < cell ? RIGHT : LEFT);
		}
		press(FIRE);
	}
}
