/*
 * An abstract panel that draws a white box with a grey border and a lighter bottom line at x2, y2,
 * lets the subclass draw inside it through drawContent, and slides the box up toward targetY over
 * successive paints.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public abstract class ScrollIndicator
  extends Panel {
  public int x2;
  public int y2;
  public int width2;
  public int height2;
  public int targetY;

  public ScrollIndicator() {
    this.y2 = CanvasHost.getCanvas().screenHeight + 1;
  }

  public final void paint(Graphics g) {
    g.setClip(this.x2, this.y2, this.width2 + 1, this.height2 + 1);
    g.setColor(16777215);
    g.fillRect(this.x2, this.y2, this.width2, this.height2);
    g.setColor(7368816);
    g.drawRect(this.x2, this.y2, this.width2, this.height2 - 1);
    g.setColor(12895428);
    g.drawLine(this.x2, this.y2 + this.height2, this.x2 + this.width2, this.y2 + this.height2);
    drawContent(g);
    // y2 starts just below the screen, so the first paint snaps it to targetY + 30 and drops 10;
    // with targetY 100 later paints draw at 120, 110 and 100, and any undershoot is reset to
    // targetY.
    if (this.y2 > targetY + 30) {
      this.y2 = (targetY + 30);
    }
    if (this.y2 > targetY) {
      this.y2 -= 10;
    }
    else if (this.y2 < targetY) {
      this.y2 = targetY;
    }
    g.setClip(0, 0, CanvasHost.getCanvas().screenWidth, 640);
  }

  public final void onLeave() {
  }

  public final boolean handleKey(int key) {
    return true;
  }

  abstract void drawContent(Graphics g);
}
