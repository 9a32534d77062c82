package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Collection of static utility methods for dealing with resizing and clearing
 * the screen.
 */
public final class ScreenUtil {

	static {
		// Runs core.CanvasHost.getCanvas() once, when this class is first loaded.
		core.CanvasHost.getCanvas();
		// These tables are built but not used
		int[] bgGradientColors = {
			2,
			0x743637,
			0x464265};
		int[] bgGradientBounds = {
			core.CanvasHost.getCanvas().screenWidth / 2,
			core.CanvasHost.getCanvas().screenWidth * 2 / 3,
			core.CanvasHost.getCanvas().screenWidth * 3 / 4,
			core.CanvasHost.getCanvas().screenWidth};
	}

	/**
	 * Clears the entire screen.
	 *
	 * @param g
	 *            The graphics context to use
	 */
	public static void clearScreen(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, core.CanvasHost.getCanvas().screenWidth, core.CanvasHost.getCanvas().screenHeight);
	}

	/** Resize the screen. */
	public static void resizeScreen() {

		core.CanvasHost.getCanvas();
		core.CanvasHost.getCanvas();
		core.CanvasHost.getCanvas();
		core.CanvasHost.getCanvas();
		core.CanvasHost.getCanvas();
		core.CanvasHost.getCanvas();
		core.CanvasHost.getCanvas();
		core.CanvasHost.getCanvas();

		// Resize the screen manager
		ScreenManager.getInstance().setSize(core.CanvasHost.getCanvas().screenWidth, core.CanvasHost.getCanvas().screenHeight);
		core.KuixCanvas.resized = 1;

	}

}
