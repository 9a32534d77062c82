package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A closed box showing the chosen DateInfo's detail. Fire opens the option list, up and down move
 * in it and fire again chooses. The list opens below the box when it fits above clipBottom, and the
 * row then grows by openHeight so a list owner restacks the items below; otherwise it opens above.
 */
public final class DropdownField extends BaseCanvas {
    private Vector items = new Vector();
    private int selectedIndex;
    private int highlight;
    private boolean open;
    private int offsetX;
    private int boxWidth;
    private int boxHeight;
    private int openHeight;

    /**
     * x is the box's offset inside its row; a ListPanel sets the row's own position and width.
     */
    public DropdownField(int x, int y, int width, int height, int openHeight) {
        this.offsetX = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.boxWidth = width;
        this.boxHeight = height;
        this.openHeight = openHeight;
    }

    public final void setItems(Vector items) {
        this.items = items;
        selectedIndex = highlight = 0;
    }

    /**
     * Null while there are no items.
     */
    public final DateInfo getSelectedItem() {
        return items.isEmpty() ? null : (DateInfo) items.elementAt(selectedIndex);
    }

    /**
     * Closes the list without changing the choice.
     */
    public final void hideDialog() {
        if (open) {
            open = false;
            highlight = selectedIndex;
            setHeight(boxHeight);
        }
    }

    public final void paint(Graphics g) {
        g.setClip(clipLeft, clipTop, clipRight - clipLeft, clipBottom - clipTop);
        int bx = x + offsetX;
        int line = Resources.mediumFont.getLineHeight();
        g.setColor(0xffffff);
        g.fillRect(bx, y, boxWidth, boxHeight);
        g.setColor(isFocused() ? 0x930202 : 0xc0bfaa);
        g.drawRect(bx, y, boxWidth, boxHeight);
        DateInfo item = getSelectedItem();
        if (item != null) {
            Resources.mediumFont.drawText(g, item.getDetail(), bx + 3, y + (boxHeight - line) / 2, 0, 0, 0, false);
        }
        // the arrow at the right end of the box
        int ax = bx + boxWidth - 10;
        int ay = y + boxHeight / 2 - 2;
        g.setColor(0x930202);
        g.fillTriangle(ax, ay, ax + 7, ay, ax + 3, ay + 4);
        if (open) {
            int top = height > boxHeight ? y + boxHeight : y - openHeight;
            int rowHeight = openHeight / items.size();
            for (int i = 0; i < items.size(); i++) {
                int rowY = top + i * rowHeight;
                g.setColor(i == highlight ? 0xfbf9b3 : 0xffffff);
                g.fillRect(bx, rowY, boxWidth, rowHeight);
                Resources.mediumFont.drawText(g, ((DateInfo) items.elementAt(i)).getDetail(), bx + 3, rowY + (rowHeight - line) / 2, 0,
                    i == highlight ? 0x1d4dff : 0, 0, false);
            }
            g.setColor(0xc0bfaa);
            g.drawRect(bx, top, boxWidth, openHeight);
        }
    }

    /**
     * Returns false for the keys it used, so an owning list does not move meanwhile.
     */
    public final boolean handleKey(int keyCode) {
        if (keyCode == 16) {
            if (open) {
                selectedIndex = highlight;
                hideDialog();
            } else if (!items.isEmpty()) {
                open = true;
                if (y + boxHeight + openHeight <= clipBottom) {
                    setHeight(boxHeight + openHeight);
                }
            }
            return false;
        }
        if (open && keyCode == 12) {
            if (highlight > 0) {
                highlight--;
            }
            return false;
        }
        if (open && keyCode == 13) {
            if (highlight < items.size() - 1) {
                highlight++;
            }
            return false;
        }
        return true;
    }

    /**
     * A tap on an open row chooses it; any other tap acts as fire.
     */
    public final boolean handlePointer(int[] event) {
        if (event[0] == Constants.EVENT_PRESS) {
            if (open && event[2] > y + boxHeight) {
                highlight = Math.min((event[2] - y - boxHeight) * items.size() / openHeight, items.size() - 1);
            }
            handleKey(16);
        }
        return true;
    }
}
