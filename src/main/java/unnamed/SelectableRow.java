/*
 * A 38 px list row that draws a title and a smaller subtitle, with the selected fill and a
 * different title colour when focused.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SelectableRow extends BaseCanvas {
	private String title;
	private String subtitle;
	
	public SelectableRow(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
		this.height = 38;
	}
	
	public final String getSubtitle() {
		return this.subtitle;
	}
	
	public final void paint(Graphics g) {
		// Draws only when the row overlaps the clip band vertically.
		if (this.y + this.height >= this.clipTop && this.y <= this.clipBottom) {
			this.borderColor = 11184810;
			// An empty or inverted clip range is widened to just cover this row, so setClip below
			// never gets a zero or negative size.
			if (this.clipBottom <= this.clipTop)
				this.clipBottom = this.clipTop + this.height + 3;
			
			if (this.clipRight <= this.clipLeft)
				this.clipRight = this.clipLeft + this.width + 2;
			
			g.setClip(this.clipLeft, this.clipTop, this.clipRight - this.clipLeft, this.clipBottom - this.clipTop);
			g.setColor(this.isFocused() ? this.selectedFillColor : this.fillColor);
			g.fillRect(this.x, this.y + 1, this.width, this.height - 1);
			g.setColor(this.borderColor);
			g.drawRect(this.x - 1, this.y, this.width + 2, this.height);
			int titleY = this.y;
			g.setColor(0);
			if (this.isFocused()) {
				Resources.mediumFont.drawText(g, this.title, this.x + 5, titleY, 0, 16750899, 0, false);
			} else {
				Resources.mediumFont.drawText(g, this.title, this.x + 5, titleY, 0, 0, 0, false);
			}
			
			int subtitleY;
			// The subtitle sits on the row's last text line; e.g. y 100, height 38 and line height
			// 15 give 123. It is skipped if that value is not below clipTop.
			if ((subtitleY = this.y + this.height - Resources.mediumFont.getLineHeight()) > this.clipTop) {
				Resources.smallFont.drawText(g, this.subtitle, this.x + 15, subtitleY, 0, 8487297, 0, false);
			}
		}
	}
}
