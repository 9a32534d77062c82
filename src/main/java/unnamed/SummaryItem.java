/*
 * A 30 px row showing the current region's name, with an arrow on the right; its middle soft key
 * runs a refresh task.
 */
package unnamed;

import core.CanvasHost;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class SummaryItem extends BaseCanvas {
	private String summary = "";
	
	public SummaryItem() {
		this.height = 30;
		this.updateLayout();
		this.middleCommand = new SoftKey("", new RefreshTask(this));
	}
	
	public final void updateLayout() {
		Vector lines;
		// Wraps the name at screen width minus 25. One line shows the full name, several lines
		// show the first line plus "..", and an empty result keeps the previous summary.
		if ((lines = Resources.mediumFont.wrap(AppState.currentRegion.getName(), CanvasHost.getCanvas().screenWidth - 25))
				.size() == 1) {
			this.summary = AppState.currentRegion.getName();
		} else if (lines.size() > 1) {
			this.summary = (String) lines.elementAt(0) + "..";
		}
	}
	
	public final void paint(Graphics g) {
		// The visibility test uses a fixed 30 px, not the height field.
		if (this.y + 30 >= this.clipTop && this.y <= this.clipBottom) {
			if (this.clipBottom <= this.clipTop)
				this.clipBottom = this.clipTop + this.height + 3;
			
			if (this.clipRight <= this.clipLeft)
				this.clipRight = this.clipLeft + this.width + 2;
			
			g.setColor(this.isFocused() ? 16567114 : 9868171);
			g.fillRect(this.x, this.y, this.width, this.height - 1);
			// Sets the colour of the shared medium font, so the colour stays white or black for
			// whatever draws next with that font.
			Resources.mediumFont.setColor(0);
			if (this.isFocused()) {
				Resources.mediumFont.setColor(16777215);
			}
			
			Resources.mediumFont.drawText(g, this.summary, 10, this.y + 5);
			// Anchor 6 is VCENTER|LEFT, which centres the arrow on the row 20 px from the right
			// edge.
			g.drawImage(Resources.arrowImage, CanvasHost.getCanvas().screenWidth - 20, this.y + this.height / 2, 6);
			g.setColor(5592405);
			g.drawLine(this.x, this.y + this.height, this.x + this.width, this.y + this.height);
		}
	}
}
