/*
 * A text block laid out by RichTextLayout. Its height follows the laid-out text and is reported to
 * the listener each time the text changes.
 */
package unnamed;

import core.CanvasHost;

import javax.microedition.lcdui.Graphics;

public final class TextLabel extends BaseCanvas {
	private RichTextLayout layout;
	private int alignment = 0;
	
	public TextLabel(String text, int width, int alignment) {
		this.alignment = alignment;
		this.width = width;
		this.setText(text);
	}
	
	public TextLabel(String text, int width) {
		this(text, width, 1);
	}
	
	public final void setText(String text) {
		this.height = 0;
		// Alignment 1 passes the screen centre for both x values, and alignment 0 passes the left
		// margin that centres a block of this width. Any other value keeps the old layout, which
		// is null on the first call.
		if (this.alignment == 1) {
			this.layout = new RichTextLayout(text, this.alignment, CanvasHost.getCanvas().screenWidth / 2, 0,
					CanvasHost.getCanvas().screenWidth / 2, this.width);
		} else if (this.alignment == 0) {
			this.layout = new RichTextLayout(text, this.alignment,
					(CanvasHost.getCanvas().screenWidth - this.width) / 2, 0,
					(CanvasHost.getCanvas().screenWidth - this.width) / 2, this.width);
		}
		
		// Height is the last line's y plus one line height plus 8; e.g. lastY 34 and line height
		// 15 give 57.
		this.height += this.layout.lastY + Resources.mediumFont.getLineHeight() + 8;
		if (this.listener != null) {
			this.listener.onItemMoved(this, this.height);
		}
	}
	
	public final void paint(Graphics g) {
		g.setClip(this.clipLeft, this.clipTop, this.clipRight, this.clipBottom - this.clipTop);
		// The layout is drawn 4 px below the item's top.
		this.layout.paint(g, this.y + 4);
	}
}
