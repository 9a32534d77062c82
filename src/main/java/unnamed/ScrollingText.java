/*
 * Shows one line of text over a tinted top strip and a background image, centring it when it fits
 * and otherwise scrolling it left as a looping marquee on each paint. setText and updateLayout
 * both compare the text width with width - 10 to pick the mode and reset the scroll start;
 * updateLayout also fits the panel to the screen width and rebuilds the background. The height is
 * always 35, whatever height is passed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import core.CanvasHost;

public final class ScrollingText extends Panel {
	private String text;
	/**
	 * 1 when the text is wider than width - 10, else 0.
	 */
	private int scrolling = 0;
	/**
	 * Left x of the scrolling copy; reset to x + 3 whenever the text or layout changes.
	 */
	private int x2;
	private int stringWidth;

  public ScrollingText(int x, int y, int width, int height, String text) {
    super(x, y, width, 35, false);
    setText(text);
    this.icon = Image.createImage(width, Resources.datePicture.getHeight());
    Graphics g = this.icon.getGraphics();
    // Anchor 20 is TOP | LEFT; each draw one pixel further right covers all but the first column
    // of the one before, so every column ends up showing the picture's leftmost column.
    for (int i = 0; i < width; i++) {
      g.drawImage(Resources.datePicture, i, 0, 20);
    }
  }

  public final void setText(String text) {
    this.stringWidth = Resources.mediumFont.measureWidth(text);
    if(this.stringWidth > this.width - 10) {
      this.scrolling = 1;
    } else {
      this.scrolling = 0;
    }
    this.text = text;
    this.x2 = this.x + 3;
  }

  public final void updateLayout() {
    // Width follows screenWidth, keeping x on each side plus one pixel. The scroll decision and the tiled
    // icon must be redone for the new width.
    this.width = CanvasHost.getCanvas().screenWidth - (this.x << 1) - 1;
    if (this.stringWidth > this.width - 10) {
      this.scrolling = 1;
    } else {
      this.scrolling = 0;
    }

    this.icon = null;
    this.icon = Image.createImage(this.width, Resources.datePicture.getHeight());
    Graphics g2 = this.icon.getGraphics();
    for (int i = 0; i < this.width; i++) {
      g2.drawImage(Resources.datePicture, i, 0, 20);
    }
    this.x2 = this.x + 3;
  }

  public final void paint(Graphics g) {
    // Skips painting while the panel lies outside clipTop and clipBottom, allowing 30 pixels
    // above.
    if(this.y + 30 < this.clipTop || this.y > this.clipBottom) return;
    g.setClip(this.x,this.y,this.width,this.height);
    g.setColor(0x00F9F6B1);
    g.fillRoundRect(this.x,this.y,this.width,10,7,7);
    if(this.icon != null){
      g.drawImage(this.icon, this.x, this.y + this.height - this.icon.getHeight(), 20);
    }
    else{
      g.fillRect(this.x,this.y + 9,this.width,this.height - 9);
      g.setColor(0x009F8820);
      g.drawLine(this.x,this.y + this.height - 1,this.x + this.width,this.y + this.height - 1);
    }
    int yy = this.y + 8;
    if(this.scrolling == 0) {
      Resources.mediumFont.drawText(g, this.text, this.x + width / 2, yy, 1, 10389535,0,false);
    } else {
      this.x2 -= 2;
      Resources.mediumFont.drawText(g,this.text,this.x2,yy,0,10389535,0,false);
      // While the first copy's right end is inside the panel, a second copy follows 10 pixels
      // after it; once the first copy has left on the left, x2 jumps to x + 10, roughly where the
      // second copy was, so the loop continues.
      if(this.x2 + this.stringWidth < this.x + width && this.x2 + this.stringWidth > this.x) {
        Resources.mediumFont.drawText(g,this.text,this.x2 + this.stringWidth + 10,yy,0,10389535,0,false);
      } else if(this.x2 + this.stringWidth < this.x) {
        this.x2 = this.x + 10;
      }
    }
  }

  public final void onLeave() {}

  public final boolean handleKey(int key) {
    return true;
  }

  public final boolean handlePointer(int[] event) {
    return true;
  }
}
