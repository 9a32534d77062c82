/*
 * Shows a vertical stack of items in a clipped viewport that scrolls by easing. addItem stacks
 * each item under the earlier ones and tracks the total height. paint shifts every item by the
 * change in scroll position each frame, then draws those in view and, while a scroll is recent, a
 * scrollbar. handleKey moves the selection, skips disabled or unselectable items by recursing, and
 * sets the target scroll and thumb position; onAction turns held keys into accelerating repeats.
 * handlePointer selects an item on press and scrolls on drag, and the selected item's soft keys
 * are copied onto the panel as the selection moves.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class ListPanel extends Panel {
    /**
     * Height of all items added so far, measured from the first item's top; addItem places the
     * next item there.
     */
    private int itemOffset = 0;
    private Vector items = new Vector();
    /**
     * Index of the selected item, or -1 while the list is empty; getSelectedItem relies on it
     * being in range otherwise.
     */
    private int selectedIndex = -1;
    /**
     * Screen y that the content top eases toward; paint moves scrollPos halfway to it each frame
     * when smoothScroll is set.
     */
    private int targetScroll;
    /**
     * Current screen y of the content top; it starts at y + 1, where addItem puts the first item.
     */
    private int scrollPos;
    /**
     * Content height plus one, so the thumb-height division never divides by zero for an empty
     * list.
     */
    private int totalHeight = 1;
    private int thumbHeight;
    private int thumbY;
    private boolean showScrollbar = true;
    /**
     * Set by each key or drag scroll and cleared by onLeave once a second has passed; the
     * scrollbar is drawn only while it is set.
     */
    private boolean scrolling = false;
    private long lastScrollTime = 0L;
    private boolean smoothScroll = true;
    /**
     * Pixels the content moves when the selection reaches an edge of the view.
     */
    private int scrollStep;
    /**
     * Repeat counts between moves while a key is held: the first move waits baseAccel repeats, and
     * each move lowers the wait by one, down to minAccel.
     */
    private int baseAccel = 6;
    private int minAccel = 2;
    private boolean endReached = false;
    private boolean nextEnabled = true;
    private boolean wrapAround = false;
    private int scrollbarWidth = 2;
    private int keyRepeatCount = 0;
    /**
     * Current wait, in repeats, before onAction triggers another move; refresh resets it to
     * baseAccel.
     */
    private int repeatThreshold;
    /**
     * Pointer y at the last press-start or drag event, used to turn drags into scroll deltas.
     */
    private int lastPointerY;
    private int highlightColor = 13158859;
    private int scrollbarColor = 16580611;
    private int trackColor = 9803157;

    public ListPanel(int x, int y, int width, int height) {
        super(x, y, width, height, true);
        this.repeatThreshold = this.baseAccel;
        this.thumbY = this.y;
        this.scrollPos = y + 1;
        this.targetScroll = this.scrollPos;
        // The default step is half the panel height, e.g. 100 pixels for a 200-pixel panel.
        this.scrollStep = this.height / 2;
    }

    public final void setScrollStep(int height) {
        this.scrollStep = height;
    }

    public final void enableNext(boolean flag) {
        this.nextEnabled = true;
    }

    public final void hideScrollbar(boolean flag) {
        this.showScrollbar = false;
    }

    public final void updateLayout() {
        // Width leaves x pixels on each side plus one, e.g. x 5 on a 240-wide screen gives 229.
        this.width = CanvasHost.getCanvas().screenWidth - (this.x << 1) - 1;
        this.height = CanvasHost.getCanvas().screenHeight - this.y - Resources.footerImage.getHeight();
        this.clipRight = this.width;
        this.clipBottom = this.y + this.height;
        // Recounted from 1 as each item is resized, because new widths can change item heights.
        this.totalHeight = 1;

        for (int i = 0; i < this.items.size(); ++i) {
            BaseCanvas canvas;
            (canvas = (BaseCanvas)this.items.elementAt(i)).setWidth(this.width - 2);
            canvas.setClipRight(this.x + this.width);
            canvas.setClipBottom(this.y + this.height);
            canvas.updateLayout();
            this.totalHeight += canvas.getHeight();
        }

        // The thumb shrinks as content grows: a 200-pixel panel over 401 pixels of content gets
        // 200 * 200 / 401 = 99.
        this.thumbHeight = this.height * this.height / this.totalHeight;
    }

    public final void addItem(BaseCanvas canvas) {
        // Placed at the content-relative bottom of the earlier items, one pixel inside the panel's
        // top-left corner.
        canvas.setPosition(this.x + 1, itemOffset + this.y + 1);
        canvas.listener = this;
        canvas.setWidth(this.width - 2);
        canvas.setClipBounds(this.x, this.y, this.x + this.width, this.y + this.height - 1);
        itemOffset += canvas.getHeight();
        // The first item becomes selected; this check runs before addElement, while the vector is
        // still empty.
        if (this.items.isEmpty()) {
            this.selectedIndex = 0;
        }

        this.totalHeight += canvas.getHeight();
        this.thumbHeight = this.height * this.height / this.totalHeight;
        this.items.addElement(canvas);
        // Only the first item's soft keys are copied here; later items' keys are copied by
        // handleKey when they become selected.
        if (this.items.size() == 1) {
            this.leftCommand = canvas.leftCommand;
            this.middleCommand = canvas.middleCommand;
            this.rightCommand = canvas.rightCommand;
        }

    }

    private Panel getSelectedItem() {
        // Returns null only for an empty list; otherwise selectedIndex must be a valid index.
        return !this.items.isEmpty() ? (Panel)this.items.elementAt(this.selectedIndex) : null;
    }

    public final boolean canDeselect(Panel canvas) {
        // Only the selected item may give up its selection.
        return canvas == this.getSelectedItem();
    }

    public final void clearItems() {
        this.targetScroll = this.scrollPos = this.y + 1;
        // Locks the same vector that paint iterates, so removal cannot happen in the middle of a
        // draw.
        synchronized(this.items) {
            this.items.removeAllElements();
        }

        this.totalHeight = 1;
        // No item is selected until addItem adds a first one again.
        this.selectedIndex = -1;
        this.itemOffset = 0;
    }

    public final void paint(Graphics g) {
        super.paint(g);
        int i = this.scrollPos;
        // Smooth mode halves the remaining gap each frame, e.g. from 1 toward 41 the content moves
        // to 21, then 31, then 36; otherwise it jumps straight to the target.
        this.scrollPos = this.smoothScroll ? this.scrollPos + (this.targetScroll - this.scrollPos) / 2 : this.scrollPos + (this.targetScroll - this.scrollPos);
        // i now holds this frame's movement, which is added to every item so the items keep their
        // spacing.
        i = this.scrollPos - i;
        g.setClip(this.x, this.y, this.width, this.height);
        synchronized(this.items) {
            for (int index = 0; index < this.items.size(); ++index) {
                Panel canvas;
                (canvas = (Panel)this.items.elementAt(index)).moveY(i);
                // Every item is moved, but only enabled items that overlap the viewport are drawn.
                if (canvas.y + canvas.height >= this.y && canvas.y <= this.y + this.height && canvas.enabledFlag) {
                    // The selected item is highlighted only when its selected flag allows it;
                    // every other item is reset to the plain fill, so an old highlight does not
                    // stay.
                    if (index == this.selectedIndex) {
                        if (canvas.selected) {
                            canvas.selectedFillColor = this.highlightColor;
                            canvas.fillColor = this.highlightColor;
                        }
                    } else {
                        canvas.selectedFillColor = 16777215;
                        canvas.fillColor = 16777215;
                    }

                    canvas.paint(g);
                }
            }
        }

        g.setClip(0, 0, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
        // The bar appears only while showScrollbar is set, the content is at least as tall as the
        // panel, and the scrolling flag has not yet been cleared by onLeave.
        if (this.showScrollbar && this.totalHeight >= this.height && this.scrolling) {
            g.setClip(this.x, this.y, this.width, this.height);
            g.setColor(this.trackColor);
            // The track spans the panel's right edge, and the thumb is drawn over it at thumbY.
            g.fillRect(this.width + this.x - this.scrollbarWidth, this.y, this.scrollbarWidth, this.height);
            g.setColor(this.scrollbarColor);
            g.fillRect(this.x + this.width - this.scrollbarWidth, this.thumbY, this.scrollbarWidth, this.thumbHeight);
        }

    }

    public final void setHighlightColor(int color) {
        this.highlightColor = color;
    }

    public final void setScrollbarColor(int color) {
        this.scrollbarColor = color;
    }

    public final void setTrackColor(int color) {
        this.trackColor = color;
    }

    public final void setScrollbarWidth(int width) {
        this.scrollbarWidth = 7;
    }

    public final void onLeave() {
        // After more than 1000 ms without a scroll, the scrollbar stops being drawn.
        if (System.currentTimeMillis() - this.lastScrollTime > 1000L) {
            this.scrolling = false;
        }

        Panel canvas;
        if ((canvas = this.getSelectedItem()) != null) {
            canvas.onLeave();
        }

    }

    public final void refresh() {
        // Ends key acceleration, so the next held key again waits baseAccel repeats.
        this.repeatThreshold = this.baseAccel;
        this.keyRepeatCount = 0;
    }

    public final void setBaseAccel(int value) {
        this.baseAccel = value;
    }

    public final void setMinAccel(int value) {
        this.minAccel = value;
    }

    public final void markEndReached(boolean flag) {
        this.endReached = true;
    }

    public final void onAction(int keyCode) {
        // Only the two scrolling key codes repeat. A move happens on every repeatThreshold-th
        // repeat, e.g. with baseAccel 6 on the sixth repeat, then after 5 more, then 4, down to
        // minAccel.
        if (keyCode == 12 || keyCode == 13) {
            ++this.keyRepeatCount;
            if (this.keyRepeatCount % this.repeatThreshold == 0) {
                this.handleKey(keyCode);
            }
        }

    }

    public final boolean handleKey(int direction) {
        // Every move restarts the repeat count and shortens the wait for the next held move, down
        // to minAccel.
        this.keyRepeatCount = 0;
        if (this.repeatThreshold > this.minAccel) {
            --this.repeatThreshold;
        }

        Panel canvas;
        // Code 12 moves the selection toward the first item and, when needed, raises targetScroll
        // so the content moves down.
        if (direction == 12) {
            this.scrolling = true;
            this.lastScrollTime = System.currentTimeMillis();
            if (this.selectedIndex >= 0) {
                if (this.selectedIndex > 0) {
                    // The selected item sees the key first; when it returns false, the list does
                    // nothing more.
                    boolean handled = (canvas = this.getSelectedItem()).handleKey(direction);
                    // a tall item keeps the selection while its top is still above the view
                    boolean moveSelection = canvas.y < this.y && canvas.getHeight() >= 3 ? false : true;
                    if (!handled) {
                        return false;
                    }

                    // Peeks at the previous item. A disabled or unselectable one is skipped by
                    // recursing while selectedIndex already points at it, so the next call moves
                    // past it; otherwise the index is put back.
                    if (moveSelection) {
                        --this.selectedIndex;
                        if (!(canvas = this.getSelectedItem()).enabledFlag || !canvas.selected) {
                            this.handleKey(direction);
                            return false;
                        }

                        ++this.selectedIndex;
                    }

                    canvas = this.getSelectedItem();
                    // Now the move is made; a previous item under 3 pixels high is passed over by
                    // one more move.
                    if (moveSelection) {
                        --this.selectedIndex;
                        canvas = this.getSelectedItem();
                        if (this.getSelectedItem().getHeight() < 3) {
                            this.handleKey(direction);
                        }
                    }

                    // Content moves down a step once the new item's top is within one item height
                    // of the panel top, e.g. y 60 and height 30 with panel y 40 gives 60 - 30 = 30
                    // <= 40.
                    if (canvas.y - canvas.getHeight() <= this.y) {
                        this.targetScroll += this.scrollStep;
                    }

                    // The panel's soft keys follow the newly selected item.
                    this.leftCommand = canvas.leftCommand;
                    this.middleCommand = canvas.middleCommand;
                    this.rightCommand = canvas.rightCommand;
                } else if (this.selectedIndex == 0) {
                    // At the first item, an unusable item is left by moving the other way when
                    // nextEnabled is off.
                    if ((!(canvas = this.getSelectedItem()).enabledFlag || !canvas.selected) && !this.nextEnabled) {
                        this.handleKey(13);
                        return true;
                    }

                    if (!canvas.handleKey(direction)) {
                        return false;
                    }

                    // Content above the view scrolls into sight; with endReached set, a fully
                    // visible first item returns true without updating the thumb.
                    if (canvas.y < this.y) {
                        this.targetScroll += this.scrollStep;
                    } else if (this.endReached) {
                        return true;
                    }
                }

                // The content top is never pushed below its start at y + 1.
                if (this.targetScroll > this.y + 1) {
                    this.targetScroll = this.y + 1;
                }

                // The thumb offset is the scrolled distance scaled by height / totalHeight. E.g. y
                // 40, height 200, totalHeight 400 and targetScroll -59 give 40 - (-99 * 200 / 400)
                // = 40 + 49 = 89, with the division truncated.
                this.thumbY = this.y - (this.targetScroll - this.y) * this.height / this.totalHeight;
                // Keeps the thumb inside the track, with a two-pixel gap at the top.
                if (this.thumbY + this.thumbHeight > this.y + this.height) {
                    this.thumbY = this.y + this.height - this.thumbHeight;
                } else if (this.thumbY < this.y + 2) {
                    this.thumbY = this.y + 2;
                }

                return false;
            }

            return true;
        }

        // Code 13 mirrors code 12 toward the last item, lowering targetScroll.
        if (direction == 13) {
            this.lastScrollTime = System.currentTimeMillis();
            this.scrolling = true;
            if (this.selectedIndex >= 0) {
                if (this.selectedIndex < this.items.size() - 1) {
                    boolean handled = (canvas = this.getSelectedItem()).handleKey(direction);
                    // a tall item keeps the selection while its bottom is still below the view
                    boolean moveSelection = canvas.y + canvas.getHeight() > this.y + this.height && canvas.getHeight() >= 3 ? false : true;
                    if (!handled) {
                        return false;
                    }

                    // The same peek as for code 12: an unusable next item is skipped by recursion;
                    // otherwise the index is put back.
                    if (moveSelection) {
                        ++this.selectedIndex;
                        if (!(canvas = this.getSelectedItem()).enabledFlag || !canvas.selected) {
                            this.handleKey(direction);
                            return false;
                        }

                        --this.selectedIndex;
                    }

                    canvas = this.getSelectedItem();
                    if (moveSelection) {
                        ++this.selectedIndex;
                        canvas = this.getSelectedItem();
                    }

                    // An item under 3 pixels high is passed over with another move.
                    if (canvas.getHeight() < 3) {
                        this.handleKey(direction);
                    }

                    // Content moves up a step while the selected item's bottom reaches the panel
                    // bottom.
                    if (canvas.y + canvas.getHeight() >= this.y + this.height) {
                        this.targetScroll -= this.scrollStep;
                    }

                    this.leftCommand = canvas.leftCommand;
                    this.middleCommand = canvas.middleCommand;
                    this.rightCommand = canvas.rightCommand;
                } else if (this.selectedIndex == this.items.size() - 1) {
                    // At the last item, an unusable item is left by moving back when nextEnabled
                    // is off.
                    if ((!(canvas = (Panel)this.items.elementAt(this.selectedIndex)).enabledFlag || !canvas.selected) && !this.nextEnabled) {
                        this.handleKey(12);
                        return false;
                    }

                    if (!canvas.handleKey(direction)) {
                        return false;
                    }

                    if (canvas.y + canvas.getHeight() >= this.y + this.height) {
                        this.targetScroll -= this.scrollStep;
                    }
                }
            }

            // The thumb is recomputed and clamped as for code 12, even when nothing is selected.
            this.thumbY = this.y - (this.targetScroll - this.y) * this.height / this.totalHeight;
            if (this.thumbY + this.thumbHeight > this.y + this.height) {
                this.thumbY = this.y + this.height - this.thumbHeight;
            } else if (this.thumbY < this.y + 2) {
                this.thumbY = this.y + 2;
            }

            return false;
        }

        // Code 16 goes to the selected item, but true is returned whatever the item returns.
        if (direction == 16) {
            if (this.selectedIndex >= 0) {
                (canvas = (Panel)this.items.elementAt(this.selectedIndex)).handleKey(direction);
                return true;
            }

            return true;
        }

        // Any other code goes to the selected item and its result is returned; an empty list
        // returns true.
        if (this.items.isEmpty()) {
            return true;
        }

        canvas = (Panel)this.items.elementAt(this.selectedIndex);
        return canvas.handleKey(direction);
    }

    /**
     * Called after an item changes height. Restacks every later item from its new bottom, e.g. an
     * item at y 50 that grows to 30 puts the next item at 80. itemOffset ends as the bottom of the
     * last item, measured from the top of the content as addItem counts it.
     */
    public final void onItemMoved(Panel canvas, int itemHeight) {
        int index = this.items.indexOf(canvas);
        // The old content bottom, kept to measure how far the stack grew or shrank.
        int oldOffset = this.itemOffset;
        this.itemOffset = canvas.y + itemHeight;

        for (int i = index + 1; i < this.items.size(); ++i) {
            (canvas = (Panel)this.items.elementAt(i)).setY(this.itemOffset);
            this.itemOffset += canvas.getHeight();
        }
        this.itemOffset -= this.scrollPos;

        // totalHeight moves by the same amount as the content bottom, e.g. an item growing from 20
        // to 30 adds 10.
        this.totalHeight += this.itemOffset - oldOffset;
        // A zero total falls back to the item's height and then to 1, so the thumb-height division
        // below gets a nonzero divisor.
        if (this.totalHeight == 0) {
            this.totalHeight = itemHeight;
        }

        if (this.totalHeight == 0) {
            this.totalHeight = 1;
        }

        try {
            this.thumbHeight = this.height * this.height / this.totalHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final boolean handlePointer(int[] event) {
        // Before anything else, this panel is passed to the owning ItemScreen's isSelectable.
        if (this.listener != null && this.listener instanceof ItemScreen) {
            ((ItemScreen)this.listener).isSelectable(this);
        }

        // event[0] is the event kind, and event[2] is a y coordinate that is compared with item
        // positions.
        if (event[0] == Constants.EVENT_PRESS) {
            for (int i = 0; i < this.items.size(); ++i) {
                BaseCanvas canvas;
                // The item whose span strictly contains that y becomes selected and handles the
                // press; a press on a boundary or outside every item falls through to return true.
                if ((canvas = (BaseCanvas)this.items.elementAt(i)).y < event[2] && canvas.y + canvas.getHeight() > event[2]) {
                    this.selectedIndex = i;
                    return canvas.handlePointer(event);
                }
            }
        } else if (event[0] == 20) {
            // Kind 20 records where a drag starts.
            this.lastPointerY = event[2];
        } else if (event[0] == 22 || event[0] == 23) {
            int delta;
            // A downward drag moves the content down, clamped at its top.
            if ((delta = event[2] - this.lastPointerY) > 0) {
                this.scrolling = true;
                this.lastScrollTime = System.currentTimeMillis();
                this.targetScroll += delta;
                if (this.targetScroll > this.y + 1) {
                    this.targetScroll = this.y + 1;
                }

                this.thumbY = this.y - (this.targetScroll - this.y) * this.height / this.totalHeight;
                if (this.thumbY + this.thumbHeight > this.y + this.height) {
                    this.thumbY = this.y + this.height - this.thumbHeight;
                } else if (this.thumbY < this.y + 2) {
                    this.thumbY = this.y + 2;
                }

                this.lastPointerY = event[2];
                return false;
            }

            // A zero or upward drag moves the content up, but only when something is selected;
            // lastPointerY is updated either way.
            this.lastScrollTime = System.currentTimeMillis();
            this.scrolling = true;
            this.lastPointerY = event[2];
            if (this.selectedIndex >= 0) {
                this.targetScroll += delta;
            }

            this.thumbY = this.y - (this.targetScroll - this.y) * this.height / this.totalHeight;
            if (this.thumbY + this.thumbHeight > this.y + this.height) {
                this.thumbY = this.y + this.height - this.thumbHeight;
            } else if (this.thumbY < this.y + 2) {
                this.thumbY = this.y + 2;
            }

            return false;
        }

        return true;
    }
}
