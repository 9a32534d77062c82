/*
 * A sliding panel showing one line of text above an optional image, with "Đóng" and "Xem" soft
 * keys. When the text is wider than the screen, each paint shifts it one pixel left and draws a
 * second copy behind it, so the text loops like a ticker. The panel sits just above the footer
 * image.
 */
package unnamed;

import core.CanvasHost;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageLabelItem extends SlidingPanel {
	String text;
	String caption;
	
	private Image image;
	private int scrollOffset = 5;
	private int textWidth;
	
	public ImageLabelItem(String text, String caption, Image image) {
		this.text = text;
		this.caption = caption;
		
		// The width is measured once, so it only matches the text given here.
		this.textWidth = Resources.mediumFont.measureWidth(text);
		this.image = image;
		
		// With an image, the panel takes the image's width plus one text line and 1 px of height.
		// Without one, it spans the screen and is one line plus 5 px tall.
		if (this.image != null) {
			this.width = this.image.getWidth();
			this.height = this.image.getHeight() + Resources.mediumFont.getLineHeight() + 1;
		} else {
			this.width = CanvasHost.getCanvas().screenWidth;
			this.height = Resources.mediumFont.getLineHeight() + 5;
		}
		
		// The bottom edge lands 1 px above the footer; e.g. screen 320, footer 30 and height 20
		// give y = -20 + 320 - 30 - 1 = 269.
		this.y = -this.height + CanvasHost.getCanvas().screenHeight - Resources.footerImage.getHeight() - 1;
		
		this.leftCommand = new SoftKey("Đóng", new ClearScreenAction(this));
		this.rightCommand = new SoftKey("Xem", new OpenAppAction(this));
	}
	
	public final boolean handleKey(int keyCode) {
		return true;
	}
	
	final void paintContent(Graphics g) {
		// text wider than the screen scrolls to the left and wraps around
		if (this.textWidth > CanvasHost.getCanvas().screenWidth - 10) {
			this.scrollOffset = this.scrollOffset - 1;
			
			// Once the text's right end is less than 20 px from the left, the offset jumps back to
			// x + 27 and the loop starts again.
			if (this.scrollOffset + this.textWidth < 20)
				this.scrollOffset = this.x + 27;
		} else {
			this.scrollOffset = this.x + 20;
		}
		
		g.setColor(16777215);
		g.fillRect(this.x, this.slideY + 3, this.width, Resources.mediumFont.getLineHeight());
		
		Resources.mediumFont.drawText(g, this.text, this.scrollOffset, this.slideY + 3);
		
		// The second copy follows 10 px after the first one ends. It is drawn only while the first
		// copy starts left of 0 and ends before width - 20.
		if (this.scrollOffset < 0 && this.scrollOffset + this.textWidth < this.width - 20)
			Resources.mediumFont.drawText(g, this.text, this.scrollOffset + this.textWidth + 10,
					this.slideY + 3, 0, 0, 0, false);
		
		if (this.image != null)
			g.drawImage(this.image, 0, this.slideY + Resources.mediumFont.getLineHeight() + 5, 20);
	}
	
	public final boolean handlePointer(int[] touch) {
		return true;
	}
	
	public final void onLeave() {
	}
}
