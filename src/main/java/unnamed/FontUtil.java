package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Utility class for measuring and drawing text with the device font.
 */
public final class FontUtil {

	/** The device font. */
	private static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE); 

	/**
	 * Returns the width of the String.
	 *
	 * @param str
	 *            The String to test
	 * @return The String's width in pixels
	 */
	public static int stringWidth(String str) {

		// Delegate to the current font
		return font.stringWidth(str);

	}

	/**
	 * Returns the font's height.
	 *
	 * @return The font height
	 */
	public static int fontHeight() {
		// Height of the single large system font shared by every method here.
		return font.getHeight();
	}

	/**
	 * Draws the text on the canvas with the device font.
	 *
	 * @param g
	 *            The graphics context to use
	 * @param text
	 *            The text to draw
	 * @param x
	 *            The x position
	 * @param y
	 *            The y position
	 * @param anchor
	 *            0 for left, 1 for centered, 2 for right aligned text
	 */
	public static void drawText(Graphics g, String text, int x, int y, int anchor) {

		// Use our font
		g.setFont(font);

		// Adjust the anchor
		int javaAnchor = 0;
		// Any anchor other than 0, 1 or 2 leaves javaAnchor at 0, which MIDP drawString treats as
		// TOP | LEFT.
		if (anchor == 0) {
			javaAnchor = Graphics.TOP | Graphics.LEFT;
		} else if (anchor == 1) {
			javaAnchor = Graphics.TOP | Graphics.HCENTER;
		} else if (anchor == 2) {
			javaAnchor = Graphics.TOP | Graphics.RIGHT;
		}

		// Draw the string
		g.drawString(text, x, y, javaAnchor);

	}

}
