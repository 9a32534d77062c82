/*
 * Lays out child panels in a scrolling grid, tracks one selected cell and moves it with keys 12 to
 * 16 or pointer presses, and scrolls on drag events. addItem and updateLayout place each cell at
 * offsetX plus its column times the cell width and rowY below the grid top, clipped to the grid.
 * Keys and drags change only targetScroll; paint moves scrollY toward it and shifts every item by
 * the difference, so items follow the scroll only as the grid is painted. A thumb on the right
 * edge shows while scrolling is active, and onLeave hides it once 500 ms pass without navigation.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

/**
 * Panels are placed in rows 85 pixels tall. Here columns is each cell's pixel width, and
 * itemsPerRow is how many cells fit in screenWidth. Example: screenWidth 240, columns 70 gives 3 per row and
 * offsetX (240 - 210) / 2 = 15.
 */
public final class ItemGrid extends Panel {
  private int columns;
  private int rowHeight;
  private int itemsPerRow;
  /**
   * Offset below y of the row the next item goes into; starts at 1 and grows by rowHeight with
   * each new row.
   */
  private int rowY = 1;
  private Vector items = new Vector();
  /**
   * Stays -1 until the first item is added, which selects index 0.
   */
  private int selectedIndex = -1;
  /**
   * Scroll position that input aims for, while scrollY is the one already applied to the items;
   * both start at y + 6, the top limit for key scrolling.
   */
  private int targetScroll;
  private int scrollY;
  /**
   * Grows in step with rowY, so it is the content height less one row, plus one; starting at 1
   * keeps the thumb divisions by rowCount nonzero.
   */
  private int rowCount = 1;
  /**
   * Height squared over rowCount + height. Example: height 200 with three rows (rowCount 171)
   * gives 40000 / 371 = 107.
   */
  private int thumbLength;
  private int thumbY;
  private int offsetX = 0;
  private boolean showScrollbar = true;
  /**
   * Set by navigation and drags; the thumb is drawn only while it is true.
   */
  private boolean scrollActive = false;
  private long lastTouchTime = 0L;
  private boolean animating = false;
  /**
   * y of the previous pointer event, so each drag event scrolls by the change since the one
   * before.
   */
  private int lastPointerY;

  /**
   * columns must be between 1 and screenWidth so itemsPerRow is at least 1, because addItem and
   * updateLayout take a modulus by it. Scrolling starts at y + 6.
   */
  public ItemGrid(int x, int y, int width, int height, int columns, int extra) {
    super(0, y, width, height, true);
    this.thumbY = this.y;
    this.targetScroll = (this.scrollY = (y + 6));
    this.columns = columns;
    this.rowHeight = 85;
    this.itemsPerRow = (CanvasHost.getCanvas().screenWidth / this.columns);
    this.offsetX = ((CanvasHost.getCanvas().screenWidth - this.itemsPerRow * columns) / 2);
  }

  public final int getItemCount() {
    return this.items.size();
  }

  public final Panel getItem(int index) {
    return (Panel) this.items.elementAt(index);
  }

  /**
   * Resets only the scroll target; items stay where they are until paint applies the gap between
   * scrollY and the new target.
   */
  public final void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
    this.targetScroll = (y + 6);
  }

  /**
   * Switches paint to eased scrolling; nothing in this class switches it back.
   */
  public final void startScroll(boolean smooth) {
    this.animating = true;
  }

  /**
   * Rebuilds the layout after a screen size change: full screen width, screen height less 40,
   * scroll reset to the top and every item placed again from the first row. Each item is cast to
   * LotoCell here, so all items must be LotoCells, which addItem does not require.
   */
  public final void updateLayout() {
    this.thumbY = this.y;
    this.width = CanvasHost.getCanvas().screenWidth;
    this.height = (CanvasHost.getCanvas().screenHeight - 40);
    this.scrollY = (this.targetScroll = this.y + 6);
    this.rowY = 1;
    this.rowCount = 1;
    this.itemsPerRow = (CanvasHost.getCanvas().screenWidth / this.columns);
    this.offsetX = ((CanvasHost.getCanvas().screenWidth - this.itemsPerRow * this.columns) / 2);
    for (int i = 0; i < this.items.size(); i++) {
      // Item i starts a new row when i is a nonzero multiple of itemsPerRow; with 3 per row, items
      // 3 and 6.
      if ((i % this.itemsPerRow == 0) && (i != 0)) {
        this.rowY += this.rowHeight;
        this.rowCount += this.rowHeight;
      }
      LotoCell cell = (LotoCell) this.items.elementAt(i);
      cell.setClipBottom(this.y + this.height);
      cell.setPosition(this.offsetX + i % this.itemsPerRow * this.columns, this.rowY + this.y + 1);
      cell.setClipBottom(this.y + this.height);
      cell.setClipRight(cell.x + this.columns);
      cell.clipLeft = cell.x;
      cell.clipTop = this.y;
    }
    this.thumbLength = (this.height * this.height / (this.rowCount + this.height));
  }

  /**
   * Sizes the panel to one cell and places it after the existing items; the first item added
   * becomes the selection.
   */
  public final void addItem(Panel panel) {
    if ((this.items.size() % this.itemsPerRow == 0) && (this.items.size() != 0)) {
      this.rowY += this.rowHeight;
      this.rowCount += this.rowHeight;
    }
    panel.setSize(this.columns, this.rowHeight);
    panel.setPosition(this.offsetX + this.items.size() % this.itemsPerRow * this.columns, this.rowY + this.y + 1);
    panel.clipLeft = panel.x;
    panel.clipTop = this.y;
    panel.setClipBottom(this.y + this.height);
    panel.setClipRight(panel.x + this.columns);
    if (this.items.isEmpty()) {
      this.selectedIndex = 0;
      if ((panel instanceof LotoCell)) {
        ((LotoCell) panel).selected = true;
      }
    }
    this.items.addElement(panel);
    this.thumbLength = (this.height * this.height / (this.rowCount + this.height));
  }

  /**
   * Shifting targetScroll by the same dy makes the next paint move every item by dy as well, so
   * the cells follow the grid.
   */
  public final void moveY(int dy) {
    super.moveY(dy);
    this.targetScroll += dy;
  }

  public final void paint(Graphics g) {
    g.setClip(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
    // Example: scrollY 46, targetScroll -39 while animating gives 46 + (-85) / 2 = 4, so items
    // move by -42 this frame and the rest over later frames.
    int previous = this.scrollY;
    if (this.animating) {
      this.scrollY += (this.targetScroll - this.scrollY) / 2;
    }
    else {
      this.scrollY = this.targetScroll;
    }
    int delta = this.scrollY - previous;
    for (int k = 0; k < this.items.size(); k++) {
      Panel item = (Panel) this.items.elementAt(k);
      item.moveY(delta);
      // Both branches clear the fill colours; only the selected item, while the grid has focus,
      // also gets highlighted set.
      if ((k == this.selectedIndex) && (isFocused())) {
        item.selectedFillColor = 0;
        item.fillColor = 0;
        if ((item instanceof LotoCell)) {
          ((LotoCell) item).highlighted = true;
        }
      }
      else {
        item.selectedFillColor = 0;
        item.fillColor = 0;
      }
      // Items are painted only while their top lies between 6 pixels above the grid and the grid's
      // bottom edge.
      if ((item.y > this.y - 6) && (item.y < this.y + this.height)) {
        item.paint(g);
      }
    }
    g.setClip(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
    // The thumb shows only when rowCount is at least the grid height and scrolling is active.
    if ((this.showScrollbar) && (this.rowCount >= this.height) && (this.scrollActive)) {
      g.setColor(5855577);
      g.fillRoundRect(this.x + this.width - 5, this.thumbY, 4, this.thumbLength, 5, 5);
    }
  }

  /**
   * Hides the thumb only when called more than 500 ms after the last key or drag that set
   * lastTouchTime.
   */
  public final void onLeave() {
    if (System.currentTimeMillis() - this.lastTouchTime > 500L) {
      this.scrollActive = false;
    }
  }

  public final boolean handleKey(int key) {
    // Key 12 moves up one row; in the first row it returns true with nothing changed. The scroll
    // check uses the item selected before the move, and the target is clamped at y + 6.
    if (key == 12) {
      this.scrollActive = true;
      this.lastTouchTime = System.currentTimeMillis();
      if (this.selectedIndex >= 0) {
        if (this.selectedIndex < this.itemsPerRow) {
          return true;
        }
        Panel item = (Panel) this.items.elementAt(this.selectedIndex);
        this.selectedIndex -= this.itemsPerRow;
        if (item.y - item.getHeight() <= this.y) {
          this.targetScroll += this.rowHeight;
        }
      }
      if (this.targetScroll > this.y + 6) {
        this.targetScroll = (this.y + 6);
      }
      this.thumbY = (this.y - (this.targetScroll - this.y) * this.height / (this.rowCount + this.height / 2));
      return false;
    }
    else if (key == 13) {
      this.lastTouchTime = System.currentTimeMillis();
      this.scrollActive = true;
      if (this.selectedIndex >= 0) {
        // Example: 7 items, 3 per row: from index 2 (2 <= 3) it moves to 5; from index 4 there is
        // no full row below, so it jumps to the last item, 6.
        if (this.selectedIndex <= this.items.size() - 1 - this.itemsPerRow) {
          this.selectedIndex += this.itemsPerRow;
          Panel item = (Panel) this.items.elementAt(this.selectedIndex);
          if (item.y + item.getHeight() >= this.y + this.height) {
            this.targetScroll -= this.rowHeight;
          }
        }
        else {
          this.selectedIndex = (this.items.size() - 1);
          Panel item = (Panel) this.items.elementAt(this.selectedIndex);
          if (item.y + item.getHeight() >= this.y + this.height) {
            this.targetScroll -= this.rowHeight;
          }
        }
      }
      // Example: y 40, height 200, rowCount 171, target one row down at -39: thumbY = 40 - (-79 *
      // 200 / 171) = 40 + 92 = 132.
      this.thumbY = (this.y - (this.targetScroll - this.y) * this.height / this.rowCount);
      return false;
    }
    else if (key == 14) {
      this.lastTouchTime = System.currentTimeMillis();
      this.scrollActive = true;
      if ((this.selectedIndex >= 0) && (this.selectedIndex > 0)) {
        Panel item = (Panel) this.items.elementAt(this.selectedIndex);
        this.selectedIndex -= 1;
        // Moving left scrolls up a row only when the old index was the first in its row and that
        // item's top is at or above the grid top.
        if ((item.y - item.getHeight() <= this.y) && ((this.selectedIndex + 1) % this.itemsPerRow == 0)) {
          this.targetScroll += this.rowHeight;
        }
      }
      if (this.targetScroll > this.y + 6) {
        this.targetScroll = (this.y + 6);
      }
      this.thumbY = (this.y - (this.targetScroll - this.y) * this.height / (this.rowCount + this.height / 2));
      return false;
    }
    else if (key == 15) {
      this.lastTouchTime = System.currentTimeMillis();
      this.scrollActive = true;
      if ((this.selectedIndex >= 0) && (this.selectedIndex < this.items.size() - 1)) {
        this.selectedIndex += 1;
        Panel item = (Panel) this.items.elementAt(this.selectedIndex);
        // Scrolls down a row once the newly selected item's bottom reaches the grid's bottom edge.
        if (item.y + item.getHeight() >= this.y + this.height) {
          this.targetScroll -= this.rowHeight;
        }
      }
      this.thumbY = (this.y - (this.targetScroll - this.y) * this.height / this.rowCount);
      return false;
    }
    else if ((key == 16) && (this.selectedIndex >= 0) && (this.selectedIndex < this.items.size())) {
      Panel item = (Panel) this.items.elementAt(this.selectedIndex);
      item.handleKey(key);
    }
    return true;
  }

  /**
   * event[0] is the event kind, event[1] and event[2] the x and y. A press selects and forwards to
   * the first item whose bounds strictly contain the point; a press that hits nothing, event 20
   * and unknown kinds return true.
   */
  public final boolean handlePointer(int[] event) {
    if (event[0] == Constants.EVENT_PRESS) {
      for (int i = 0; i < this.items.size(); i++) {
        Panel item = (Panel) this.items.elementAt(i);
        if ((item.x < event[1]) && (item.x + item.width > event[1]) && (item.y < event[2]) && (item.y + item.getHeight() > event[2])) {
          this.selectedIndex = i;
          return item.handlePointer(event);
        }
      }
    }
    else if (event[0] == 20) {
      this.lastPointerY = event[2];
    }
    else if ((event[0] == 22) || (event[0] == 23)) {
      // Drag distance is the change in event[2] since the last event. Positive moves clamp the
      // target at y + 1; negative moves stop at the last row. The thumb stays within y + 2 and
      // the bottom edge.
      int i = event[2] - this.lastPointerY;
      this.lastPointerY = event[2];
      if (i > 0) {
        this.scrollActive = true;
        this.lastTouchTime = System.currentTimeMillis();
        this.targetScroll += i;
        if (this.targetScroll > this.y + 1) {
          this.targetScroll = (this.y + 1);
        }
        this.thumbY = (this.y - (this.targetScroll - this.y) * this.height / this.rowCount);
        if (this.thumbY + this.thumbLength > this.y + this.height) {
          this.thumbY = (this.y + this.height - this.thumbLength);
        }
        else if (this.thumbY < this.y + 2) {
          this.thumbY = (this.y + 2);
        }
        return false;
      }
      else {
        this.lastTouchTime = System.currentTimeMillis();
        this.scrollActive = true;
        this.targetScroll += i;
        // Stops once the last row's bottom reaches the grid's bottom; a row's top is its rowY plus
        // the scroll less 5.
        int lowest = Math.min(this.y + this.height + 5 - this.rowCount - this.rowHeight, this.y + 1);
        // Example: y 40, height 200, rowCount 171, rowHeight 85 gives min(-11, 41) = -11; with one
        // row the first term exceeds y + 1, so the target stays pinned at y + 1.
        if (this.targetScroll < lowest) {
          this.targetScroll = lowest;
        }
        this.thumbY = (this.y - (this.targetScroll - this.y) * this.height / this.rowCount);
        if (this.thumbY + this.thumbLength > this.y + this.height) {
          this.thumbY = (this.y + this.height - this.thumbLength);
        }
        else if (this.thumbY < this.y + 2) {
          this.thumbY = (this.y + 2);
        }
        return false;
      }
    }
    return true;
  }
}
