/*
 * A panel that just shows an image at a fixed position, sized to the image. It reports every key
 * and pointer event as handled without acting on it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageItem extends Panel {
	public ImageItem(Image image, int x, int y) {
		this.icon = image;
		this.x = x;
		this.y = y;
		// The clip's top-left corner starts at the item's position. A null image leaves width and
		// height as they were.
		this.clipTop = this.y;
		this.clipLeft = this.x;
		if (this.icon != null) {
			this.width = this.icon.getWidth();
			this.height = this.icon.getHeight();
		}
	}
	
	public final void onLeave() {
	}
	
	public final boolean handleKey(int keyCode) {
		return true;
	}
	
	public final boolean handlePointer(int[] touch) {
		return true;
	}
	
	public final void paint(Graphics g) {
		super.paint(g);
	}
}
