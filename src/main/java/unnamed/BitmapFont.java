package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Font described by a .pak resource: three bytes giving the device font's face, style and size.
 * Text is drawn with that device font.
 */
public final class BitmapFont extends TextWrapper {
	private Font font;
	private int color;
	private int tint;
	
	/**
	 * A missing or short resource gives the plain medium system font.
	 */
	public BitmapFont(String path) {
		byte[] spec = new byte[3];
		try {
			DataInputStream in = new DataInputStream(this.getClass().getResourceAsStream(path));
			in.readFully(spec);
			in.close();
			this.font = Font.getFont(spec[0], spec[1], spec[2]);
		} catch (Exception e) {
			this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		}
	}
	
	public final int measureWidth(String text) {
		return this.font.stringWidth(text);
	}
	
	public final int getLineHeight() {
		return this.font.getHeight();
	}
	
	/** Sets the colour of the 4-argument drawText. */
	public final void setColor(int value) {
		this.color = value;
	}
	
	/** While set, text colours are blended towards the tint's RGB by its alpha. */
	public final void setTint(int argb) {
		this.tint = argb;
	}
	
	public final void resetTint() {
		this.tint = 0;
	}
	
	public final void drawText(Graphics g, String text, int x, int y) {
		this.drawText(g, text, x, y, 0, this.color, 0, false);
	}
	
	/**
	 * Anchor 0 is left, 1 centre and 8 right, at the top of the text. With drawOutline the text
	 * is first drawn in the outline colour one pixel off in every direction.
	 */
	public final void drawText(Graphics g, String text, int x, int y, int anchor, int colour, int outline,
			boolean drawOutline) {
		int flags = (anchor == 0 ? Graphics.LEFT : anchor) | Graphics.TOP;
		g.setFont(this.font);
		if (drawOutline) {
			g.setColor(this.blend(outline));
			for (int dx = -1; dx <= 1; ++dx)
				for (int dy = -1; dy <= 1; ++dy)
					if (dx != 0 || dy != 0)
						g.drawString(text, x + dx, y + dy, flags);
		}
		
		g.setColor(this.blend(colour));
		g.drawString(text, x, y, flags);
	}
	
	private int blend(int rgb) {
		int alpha = this.tint >>> 24;
		if (alpha == 0)
			return rgb;
		
		int result = 0;
		for (int shift = 0; shift < 24; shift += 8) {
			int c = rgb >> shift & 255;
			result |= c + (((this.tint >> shift & 255) - c) * alpha >> 8) << shift;
		}
		return result;
	}
}
