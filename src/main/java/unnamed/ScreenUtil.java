package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Collection of static utility methods for dealing with resizing and clearing
 * the screen.
 */
public final class ScreenUtil {

	static {
		// Runs core.f.a() once, when this class is first loaded.
		core.f.a();
		// These tables are built but not used
		int[] bgGradientColors = {
			2,
			0x743637,
			0x464265};
		int[] bgGradientBounds = {
			core.f.a().b_4 / 2,
			core.f.a().b_4 * 2 / 3,
			core.f.a().b_4 * 3 / 4,
			core.f.a().b_4};
	}

	/**
	 * Clears the entire screen.
	 *
	 * @param g
	 *            The graphics context to use
	 */
	public static void clearScreen(Graphics g) {
		g.setColor(0xffffff);
		// Always fills a fixed height of 320 pixels, whatever c_3 is.
		g.fillRect(0, 0, core.f.a().b_4, 320);
	}

	/** Resize the screen. */
	public static void resizeScreen() {

		core.f.a();
		core.f.a();
		core.f.a();
		core.f.a();
		core.f.a();
		core.f.a();
		core.f.a();
		core.f.a();

		// Resize the screen manager
		ScreenManager.getInstance().setSize(core.f.a().b_4, core.f.a().c_3);
		core.d.a_9 = 1;

	}

}
