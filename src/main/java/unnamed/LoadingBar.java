/*
 * A bar inset 10 pixels on each side whose paint only resets the clip; each onLeave call advances
 * progress toward 1000 and retries the version check until one call completes without an
 * exception.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class LoadingBar
  extends Panel {
  private int progress = 1;
  private boolean loaded = false;

  public LoadingBar(int y) {
    this.y = y;
    this.x = 10;
    this.width = (CanvasHost.getCanvas().screenWidth - 20);
    this.height = 10;
  }

  public final void paint(Graphics g) {
    g.setClip(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
  }

  public final void onLeave() {
    if (this.progress < 900) {
      // Example: from 1, (1000 - 1) / 40 = 24 gives 25; steps shrink near 900, then grow by one up
      // to 1000.
      this.progress += (1000 - this.progress) / 40;
    }
    else if (this.progress < 1000) {
      this.progress += 1;
    }
    if (!loaded) {
      try {
        ServerClient.getInstance().sendVersionCheck();
        loaded = true;
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public final boolean handleKey(int key) {
    return true;
  }

  public final boolean handlePointer(int[] event) {
    return true;
  }
}
