/*
 * Lays out and paints one draw result as a block: a title bar, one alternately shaded row per
 * prize with its prize name, then the result message in small wrapped text. updateLayout, run from
 * the constructor, picks a long or short title label by screen width, builds one RichTextLayout
 * per option and sums their heights into height; paint reuses those layouts in the same order.
 * Prize names follow option order for region MB and are counted back from the end for other
 * regions.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class ResultPanel
extends BaseCanvas {
    private VersionInfo result;
    private boolean compact = false;
    private Vector wrappedLines = new Vector();
    /**
     * One RichTextLayout per option in option order, rebuilt by updateLayout; paint indexes it in
     * step with getOptions().
     */
    private Vector prizeRows = new Vector();
    /**
     * When false, each prize name takes a line of its own above its row instead of a column to its
     * left.
     */
    private boolean showHeader = true;
    private String headerLabel = "KQ ng\u00e0y: ";
    /**
     * Pixel width of headerLabel, so the title is drawn right after it.
     */
    private int headerWidth = Resources.smallFont.measureWidth(this.headerLabel);

    public ResultPanel(VersionInfo result) {
        this.result = result;
        this.updateLayout();
    }

    public final VersionInfo getResult() {
        return this.result;
    }

    public final void updateLayout() {
        // Starting height covering the 22-pixel title bar and a little spacing; each row and
        // message line is added to it below.
        this.height = 26;
        // Under 240 pixels wide the short label is used and prize names move above their rows.
        if (CanvasHost.getCanvas().screenWidth < 240) {
            this.showHeader = false;
            this.headerLabel = "KQ: ";
            this.headerWidth = Resources.smallFont.measureWidth(this.headerLabel);
        } else {
            this.showHeader = true;
            this.headerLabel = "KQ ng\u00e0y: ";
            this.headerWidth = Resources.smallFont.measureWidth(this.headerLabel);
        }
        int labelWidth = 0;
        if (this.showHeader) {
            // Room for the prize-name column: the width of that fixed label plus x plus a 5-pixel
            // gap; stays 0 when names have their own line.
            labelWidth = Resources.mediumFont.measureWidth("Gi\u1ea3i nh\u1ea5t") + this.x + 5;
        }
        // Example: width 240 and labelWidth 60 give column (240 + 60 - 10) / 2 = 145 and maxWidth
        // 240 - 60 - 20 = 160.
        int column = (CanvasHost.getCanvas().screenWidth + labelWidth - 10) / 2;
        int maxWidth = CanvasHost.getCanvas().screenWidth - labelWidth - 20;
        // Rows are cleared first so that repeated layouts do not pile up.
        this.prizeRows.removeAllElements();
        if (this.result.getOptions() != null) {
            for (int index = 0; index < this.result.getOptions().length; ++index) {
                RichTextLayout row = new RichTextLayout(this.result.getOptions()[index], 1, column, 0, column, maxWidth);
                this.prizeRows.addElement(row);
                // A row's height is its last line's y plus one medium line plus 4, plus a small
                // line when names sit above rows; paint fills and advances by the same amounts.
                this.height += row.lastY + Resources.mediumFont.getLineHeight() + 4 + (this.showHeader ? 0 : Resources.smallFont.getLineHeight());
            }
        }
        // The message wraps to the screen width less 10, and each wrapped line adds one small line
        // height.
        this.wrappedLines = Resources.smallFont.wrap(this.result.getMessage(), CanvasHost.getCanvas().screenWidth - 10);
        this.height += this.wrappedLines.size() * Resources.smallFont.getLineHeight();
    }

    public final void paint(Graphics graphics) {
        int rowY = this.y;
        // Drawing is limited to the visible band between clipTop and clipBottom.
        graphics.setClip(0, this.clipTop, this.clipRight, this.clipBottom - this.clipTop);
        // The title bar is drawn only when its 22 pixels overlap that band.
        if (rowY + 22 > this.clipTop && rowY < this.clipBottom) {
            graphics.setColor(16757760);
            graphics.fillRect(this.x, this.y, this.width, 22);
            Resources.smallFont.drawText(graphics, this.headerLabel, this.x + 5, rowY, 0, 0, 0, false);
            Resources.mediumFont.drawText(graphics, this.result.getTitle(), this.x + 5 + this.headerWidth, rowY, 0, 0, 0, false);
        }
        rowY += 22;
        // With no options nothing under the title bar is drawn, not even the message.
        if (this.result.getOptions() == null) return;
        graphics.setColor(16578996);
        graphics.fillRect(this.x, rowY, this.width, this.height - 20);
        if (AppState.currentRegion.getValue().equals("MB")) {
            // Northern results list the special prize first
            for (int index = 0; index < this.result.getOptions().length; ++index) {
                // Even and odd rows alternate two fills; each fill starts 2 pixels above the row
                // and is as tall as the height added for that row in updateLayout.
                graphics.setColor(index % 2 == 0 ? 16578996 : 15000527);
                RichTextLayout row = (RichTextLayout)this.prizeRows.elementAt(index);
                graphics.fillRect(this.x, rowY - 2, this.width, row.lastY + Resources.mediumFont.getLineHeight() + 4 + (this.showHeader ? 0 : Resources.smallFont.getLineHeight()));
                String prizeName = "";
                // Indexes past 8 get an empty name.
                switch (index) {
                    case 0:
                        prizeName = "Gi\u1ea3i \u0110B";
                        break;
                    case 1:
                        prizeName = "Gi\u1ea3i nh\u1ea5t";
                        break;
                    case 2:
                        prizeName = "Gi\u1ea3i nh\u00ec";
                        break;
                    case 3:
                        prizeName = "Gi\u1ea3i ba";
                        break;
                    case 4:
                        prizeName = "Gi\u1ea3i t\u01b0";
                        break;
                    case 5:
                        prizeName = "Gi\u1ea3i n\u0103m";
                        break;
                    case 6:
                        prizeName = "Gi\u1ea3i s\u00e1u";
                        break;
                    case 7:
                        prizeName = "Gi\u1ea3i b\u1ea3y";
                        break;
                    case 8:
                        prizeName = "Gi\u1ea3i t\u00e1m";
                        break;
                    default:
                        break;
                }
                // The first row's name is drawn in a different color from the rest.
                if (index == 0) {
                    Resources.smallFont.drawText(graphics, prizeName, this.x + 5, rowY + 2, 0, 16711680, 0, false);
                } else {
                    Resources.smallFont.drawText(graphics, prizeName, this.x + 5, rowY + 2, 0, 10389279, 0, false);
                }
                if (!this.showHeader) {
                    rowY += Resources.smallFont.getLineHeight();
                }
                row.paint(graphics, rowY);
                rowY += row.lastY + Resources.mediumFont.getLineHeight() + 4;
            }
        } else {
            // Other regions list the special prize last
            int count = this.result.getOptions().length;
            for (int index = 0; index < count; ++index) {
                graphics.setColor(index % 2 == 0 ? 16578996 : 15000527);
                RichTextLayout row = (RichTextLayout)this.prizeRows.elementAt(index);
                graphics.fillRect(this.x, rowY - 2, this.width, row.lastY + Resources.mediumFont.getLineHeight() + 4 + (this.showHeader ? 0 : Resources.smallFont.getLineHeight()));
                String prizeName = "";
                // Names count back from the last option: with 9 options, index 8 gets the name MB
                // gives index 0, and index 0 the name MB gives index 8; with more than 9, the
                // extra leading rows get an empty name.
                if (index == count - 1) {
                    prizeName = "Gi\u1ea3i \u0110B";
                } else if (index == count - 2) {
                    prizeName = "Gi\u1ea3i nh\u1ea5t";
                } else if (index == count - 3) {
                    prizeName = "Gi\u1ea3i nh\u00ec";
                } else if (index == count - 4) {
                    prizeName = "Gi\u1ea3i ba";
                } else if (index == count - 5) {
                    prizeName = "Gi\u1ea3i t\u01b0";
                } else if (index == count - 6) {
                    prizeName = "Gi\u1ea3i n\u0103m";
                } else if (index == count - 7) {
                    prizeName = "Gi\u1ea3i s\u00e1u";
                } else if (index == count - 8) {
                    prizeName = "Gi\u1ea3i b\u1ea3y";
                } else if (index == count - 9) {
                    prizeName = "Gi\u1ea3i t\u00e1m";
                }
                // Here the last row, not the first, gets the different name color.
                if (index == count - 1) {
                    Resources.smallFont.drawText(graphics, prizeName, this.x + 5, rowY + 2, 0, 16711680, 0, false);
                } else {
                    Resources.smallFont.drawText(graphics, prizeName, this.x + 5, rowY + 2, 0, 10389279, 0, false);
                }
                if (!this.showHeader) {
                    rowY += Resources.smallFont.getLineHeight();
                }
                row.paint(graphics, rowY);
                rowY += row.lastY + Resources.mediumFont.getLineHeight() + 4;
            }
        }
        // One-pixel gap before the message.
        ++rowY;
        // Message lines use a fixed x of 10 rather than this.x, and are drawn only where they
        // overlap the visible band; rowY still moves on for each line.
        Resources.smallFont.setColor(8069888);
        int line = 0;
        while (line < this.wrappedLines.size()) {
            if (rowY + 18 > this.clipTop && rowY < this.clipBottom) {
                Resources.smallFont.drawText(graphics, (String)this.wrappedLines.elementAt(line), 10, rowY);
            }
            rowY += Resources.smallFont.getLineHeight();
            ++line;
        }
        graphics.setColor(10987431);
        // Separator line on the panel's last pixel row.
        graphics.drawLine(this.x, this.y + this.height - 1, this.x + this.width, this.y + this.height - 1);
    }
}
