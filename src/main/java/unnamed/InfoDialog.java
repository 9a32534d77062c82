/*
 * Shows a centered dialog with a title, a divider line and word-wrapped body text, closed by a
 * right soft key that runs ResetScreenAction. The no-argument constructor sizes the box from the
 * screen and works out how many body lines fit; the two-argument one adds the text and shrinks the
 * box when the wrapped body is shorter. drawContent wraps the body again on every paint, draws a
 * scroll bar when the text is too long and shows only the lines that fit.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class InfoDialog
extends ScrollIndicator {
    /**
     * Number of body lines that fit in the box, fixed by the no-argument constructor.
     */
    private int maxLines;
    private String title;
    private String body;
    private int unused;
    /**
     * One less than the number of wrapped body lines, recomputed on each paint.
     */
    private int lineCount;

    public InfoDialog(String title, String body) {
        this();
        this.title = title;
        this.body = body;
        int lines = Resources.mediumFont.wrap(body, this.width2 - 10).size();
        if (lines < this.maxLines) {
            // Example: 3 wrapped lines with a line height of 16 give (3 + 1) * 21 = 84 pixels, the
            // extra row being for the title; targetY is then worked out again to center the new
            // height.
            this.height2 = (lines + 1) * (Resources.mediumFont.getLineHeight() + 5);
        }
        this.targetY = (CanvasHost.getCanvas().screenHeight - this.height2) / 2;
    }

    public InfoDialog() {
        this.title = "";
        this.body = "";
        this.unused = 0;
        this.lineCount = 0;
        this.width2 = CanvasHost.getCanvas().screenWidth - 20;
        this.x2 = 10;
        // Portrait screens get a square box as tall as it is wide; other screens use the full
        // height less 10.
        if (CanvasHost.getCanvas().screenHeight > CanvasHost.getCanvas().screenWidth) {
            this.height2 = this.width2;
        } else {
            this.height2 = CanvasHost.getCanvas().screenHeight - 10;
        }
        this.targetY = (CanvasHost.getCanvas().screenHeight - this.height2) / 2;
        // Example: box height 220 and line height 16 give (220 - 16 - 7) / 21 = 9 lines.
        this.maxLines = (this.height2 - Resources.mediumFont.getLineHeight() - 7) / (Resources.mediumFont.getLineHeight() + 5);
        this.rightCommand = new SoftKey("\u0110\u00f3ng", new ResetScreenAction(this));
    }

    final void drawContent(Graphics g) {
        if (this.title != null) {
            Resources.mediumFont.drawText(g, this.title, this.x2 + 10, this.y2 + 2, 0, 0, 0, false);
        }
        g.setColor(7170666);
        g.drawLine(this.x2 + 5, this.y2 + 2 + Resources.mediumFont.getLineHeight(), CanvasHost.getCanvas().screenWidth - (this.x2 << 1), this.y2 + 2 + Resources.mediumFont.getLineHeight());
        Vector lines = Resources.smallFont.wrap(this.body, CanvasHost.getCanvas().screenWidth - 30);
        this.lineCount = lines.size() - 1;
        int trackHeight = this.height2 - (15 + Resources.smallFont.getLineHeight());
        // The offset stays 0, so the thumb is always drawn at the top of its track.
        int scrollOffset = 0;
        if (this.maxLines < this.lineCount) {
            // scroll bar for text longer than the dialog
            int thumbHeight = trackHeight * (this.maxLines - 1) / this.lineCount;
            int trackStart = this.y2 + 10 + Resources.smallFont.getLineHeight();
            int thumbRange = trackHeight - thumbHeight;
            int thumbY = trackStart + scrollOffset * thumbRange / (this.lineCount - 1);
            int barX = CanvasHost.getCanvas().screenWidth - 7;
            int barTop = this.y2 + 10 + Resources.mediumFont.getLineHeight();
            g.setColor(0);
            g.drawLine(barX + 1, barTop, barX + 1, barTop + trackHeight);
            g.setColor(14708996);
            g.fillRoundRect(barX, thumbY, 3, thumbHeight, 3, 3);
        }
        int remaining = this.lineCount;
        // Cuts the vector to its first maxLines + 1 lines: with 10 lines, lineCount 9 and maxLines
        // 5, index 6 is removed four times, leaving 6.
        if (this.lineCount > this.maxLines) {
            int keep = 0 + this.maxLines;
            while (keep < remaining--) {
                lines.removeElementAt(keep + 1);
            }
        }
        g.setColor(0);
        for (int line = 0; line < lines.size(); ++line) {
            Resources.smallFont.drawText(g, (String)lines.elementAt(line), this.x2 + 5, this.y2 + Resources.smallFont.getLineHeight() + 5 + line * Resources.smallFont.getLineHeight(), 0, 0, 0, false);
        }
    }

    public final boolean handlePointer(int[] event) {
        // Pointer events are taken as handled and do nothing.
        return true;
    }
}
