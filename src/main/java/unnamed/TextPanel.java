/*
 * Wraps two texts into lines with the small font and draws them stacked from y at x + 5. The first
 * text is wrapped to the screen width less 10 and the second to the full width. The height comes
 * from the line counts. updateLayout rebuilds the lines for the current screen width and applies
 * the new height through setHeight.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class TextPanel extends BaseCanvas
{
    private Vector lines1;
    private Vector lines2;

    public TextPanel(String text1, String text2)
    {
        lines1 = Resources.smallFont.wrap(text1, CanvasHost.getCanvas().screenWidth - 10);
        lines2 = Resources.smallFont.wrap(text2, CanvasHost.getCanvas().screenWidth);
        // The first text's lines count at the font line height and the second's at 17 pixels each,
        // plus 5. For example, 2 and 3 lines with a 14-pixel font give 28 + 51 + 5 = 84.
        height = lines1.size() * Resources.smallFont.getLineHeight() + lines2.size() * 17 + 5;
        drawBackground = false;
    }

    public final void updateLayout() {
        // Re-wrap both texts for the current screen width
        String joined = "";
        for (int idx = 0; idx < lines1.size(); ++idx) {
            // Wrapped lines are concatenated with no separator before they are wrapped again.
            joined = new StringBuffer().append(joined).append((String) lines1.elementAt(idx)).toString();
        }
        lines1.removeAllElements();
        lines1 = Resources.smallFont.wrap(joined, CanvasHost.getCanvas().screenWidth - 10);
        String combined = "";
        for (int idx = 0; idx < lines2.size(); ++idx) {
            combined = new StringBuffer().append(combined).append((String) lines2.elementAt(idx)).toString();
        }
        lines2 = Resources.smallFont.wrap(combined, CanvasHost.getCanvas().screenWidth);
        // Here both parts count at the font line height.
        height = (lines1.size() + lines2.size()) * Resources.smallFont.getLineHeight() + 5;
        setHeight(height);
    }

    public final void paint(Graphics graphics) {
        // Base painting runs first, then each line is drawn one line height below the previous
        // one, the second text continuing straight after the first.
        super.paint(graphics);
        int lineY = y;
        for (int idx = 0; idx < lines1.size(); ++idx) {
            Resources.smallFont.drawText(graphics, (String) lines1.elementAt(idx), x + 5, lineY);
            lineY += Resources.smallFont.getLineHeight();
        }
        for (int idx = 0; idx < lines2.size(); ++idx) {
            Resources.smallFont.drawText(graphics, (String) lines2.elementAt(idx), x + 5, lineY);
            lineY += Resources.smallFont.getLineHeight();
        }
    }
}
