package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One cell of a WrapPanel on the prediction screen: a two-digit number. state 0 is plain, 1 is in
 * the selected cell's row or column, 2 is the selected cell.
 */
public final class ActionItem extends Panel {
    private NamedShortList entry;
    public int state;

    public ActionItem(int width, NamedShortList entry) {
        this.width = width;
        this.entry = entry;
    }

    public final NamedShortList getEntry() {
        return entry;
    }

    /**
     * Draws inside the clip the WrapPanel has set. A missing entry has an empty name and shows
     * only its box.
     */
    public final void paint(Graphics g) {
        g.setColor(state == 2 ? 0x8c0000 : state == 1 ? 0xfbf9b3 : 0xffffff);
        g.fillRect(x, y, width, height);
        g.setColor(0xd8d8d6);
        g.drawRect(x, y, width - 1, height - 1);
        if (entry.getName().length() > 0) {
            Resources.smallFont.drawText(g, entry.getName(), x + width / 2, y + 1, 1, state == 2 ? 0xffffff : 0x1d4dff, 0, false);
        }
    }

    public final void onLeave() {
    }

    public final boolean handleKey(int keyCode) {
        return true;
    }

    public final boolean handlePointer(int[] event) {
        return true;
    }
}
