package core;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Constants;
import unnamed.ImageSlideTransition;
import unnamed.ItemScreen;
import unnamed.ScreenManager;
import unnamed.ScreenUtil;

/**
 * The one full-screen canvas. It owns the key state: slots 0-9 digits, 10 '*', 11 '#', 12 up,
 * 13 down, 14 left, 15 right, 16 fire, 17 left soft key, 18 right soft key. Each frame hands the
 * current screen the keys pressed since the last frame, the keys still held and a typed
 * character, then its pointer events, then paints it.
 */
public final class KuixCanvas extends Canvas {
	/** Number of key slots. */
	public static final int KEY_SLOTS = 21;
	/** Set to 1 by ScreenUtil after a resize. */
	public static int resized;
	private static final boolean[] pressed = new boolean[KEY_SLOTS];
	private static final boolean[] held = new boolean[KEY_SLOTS];
	private static final int[] typed = new int[1];

	public int screenWidth;
	public int screenHeight;
	private final Vector pointerEvents = new Vector();
	private ItemScreen shownScreen;
	private ImageSlideTransition transition;

	/** Releases every key. */
	public static void releaseKeys() {
		synchronized (pressed) {
			for (int i = 0; i < KEY_SLOTS; i++) {
				pressed[i] = false;
				held[i] = false;
			}
			typed[0] = 0;
		}
	}

	/** Goes full screen and takes its size; TaskWorker runs the frames from now on. */
	public final void initScreen() {
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
	}

	private static int slotOf(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			return keyCode - KEY_NUM0;
		}
		switch (keyCode) {
		case KEY_STAR:
			return 10;
		case KEY_POUND:
			return 11;
		case -1:
			return 12;
		case -2:
			return 13;
		case -3:
			return 14;
		case -4:
			return 15;
		case -5:
			return 16;
		case -6:
			return 17;
		case -7:
			return 18;
		}
		return -1;
	}

	protected final void keyPressed(int keyCode) {
		int slot = slotOf(keyCode);
		synchronized (pressed) {
			if (slot >= 0) {
				pressed[slot] = true;
				held[slot] = true;
			}
			if (keyCode > 0 && slot != 10 && slot != 11) {
				typed[0] = keyCode;
			} else if (keyCode == -8) {
				typed[0] = 8;
			}
		}
	}

	protected final void keyReleased(int keyCode) {
		int slot = slotOf(keyCode);
		if (slot >= 0) {
			synchronized (pressed) {
				held[slot] = false;
			}
		}
	}

	private void addPointerEvent(int type, int x, int y) {
		synchronized (pointerEvents) {
			pointerEvents.addElement(new int[] { type, x, y });
		}
	}

	protected final void pointerPressed(int x, int y) {
		addPointerEvent(20, x, y);
		addPointerEvent(Constants.EVENT_PRESS, x, y);
	}

	protected final void pointerDragged(int x, int y) {
		addPointerEvent(22, x, y);
	}

	protected final void pointerReleased(int x, int y) {
		addPointerEvent(23, x, y);
	}

	protected final void sizeChanged(int w, int h) {
		screenWidth = w;
		screenHeight = h;
		if (shownScreen != null) {
			ScreenUtil.resizeScreen();
		}
	}

	/** One frame: keys and pointer events to the current screen, then a repaint. */
	public final void runFrame() {
		ItemScreen screen = ScreenManager.currentScreen;
		if (screen == null) {
			return;
		}
		if (screen != shownScreen) {
			if (shownScreen != null) {
				slide(shownScreen, screen);
			}
			shownScreen = screen;
		}
		if (transition == null) {
			synchronized (pressed) {
				screen.handleKeys(pressed, held, typed);
				for (int i = 0; i < KEY_SLOTS; i++) {
					pressed[i] = false;
				}
				typed[0] = 0;
			}
			while (!pointerEvents.isEmpty()) {
				int[] event;
				synchronized (pointerEvents) {
					event = (int[]) pointerEvents.elementAt(0);
					pointerEvents.removeElementAt(0);
				}
				ScreenManager.currentScreen.handlePointer(event);
			}
		}
		repaint();
		serviceRepaints();
	}

	/** Starts the slide from the screen left to the one shown now. */
	private void slide(ItemScreen from, ItemScreen to) {
		Image fromImage = Image.createImage(screenWidth, screenHeight);
		from.paint(fromImage.getGraphics());
		Image toImage = Image.createImage(screenWidth, screenHeight);
		to.paint(toImage.getGraphics());
		transition = new ImageSlideTransition(ScreenManager.direction);
		transition.setImages(fromImage, toImage);
	}

	protected final void paint(Graphics g) {
		if (transition != null) {
			if (transition.drawStep(g)) {
				transition = null;
			}
			return;
		}
		if (shownScreen != null) {
			shownScreen.paint(g);
		}
	}
}
