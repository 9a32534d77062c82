/*
 * Shows a scrollable grid of short strings. It has a corner header, a row of column headers built
 * from labels and subLabels, and a left column of 100 zero-padded row numbers. Keys 12 to 15 and
 * pointer drags only move targetX and targetY by whole-page steps. Each paint then moves currentX
 * and currentY halfway to those targets, so a scroll animates over several frames. Cells, column
 * headers and row numbers are all placed from currentX and currentY, and anything that falls left
 * of or above the header area is skipped.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class PairGrid extends Panel
{
    private int cellWidth;
    private int cellHeight;
    private int targetX;
    private int targetY;
    private int currentX;
    private int currentY;
    private int contentWidth;
    private int contentHeight;
    private int headerHeight;
    private String[] labels;
    private String[] subLabels;
    private String[][] cells;
    private int stepX;
    private int stepY;
    private int headerWidth;
    private int lastTouchX;
    private int lastTouchY;

    public PairGrid(int x, int y, int width, int height, byte alignment)
    {
        super(0, y, width, height, true);
        cells = new String[10][10];
        // Cell width fits a two-character sample plus 2 pixels, and the header column fits its
        // lower header text plus 2.
        cellWidth = Resources.mediumFont.measureWidth("44") + 2;
        cellHeight = Resources.mediumFont.getLineHeight() + 2;
        headerWidth = Resources.mediumFont.measureWidth("Tháng") + 2;
        // Two text lines plus 6 pixels, matching the two stacked corner texts and the divider
        // drawn between them in paint.
        headerHeight = (Resources.mediumFont.getLineHeight() << 1) + 6;
        // Scroll by whole cells only
        stepX = (width - headerWidth) / cellWidth;
        // With width 240, headerWidth 40 and cellWidth 18, 200 / 18 gives 11, so stepX becomes
        // 198.
        stepX *= cellWidth;
        stepY = (height - headerHeight) / cellHeight;
        stepY *= cellHeight;
        targetX = 0 + headerWidth;
        targetY = y + headerHeight;
        // Matches the 100 numbered rows that paint draws. contentWidth assumes 36 columns until
        // setLabels sets it from the label count.
        contentHeight = 100 * cellHeight;
        contentWidth = 36 * cellWidth;
    }

    public final void updateLayout() {
        // Recomputes the size from the current screen, leaving an x margin on both sides and room
        // for the footer image, then rederives the page steps as the constructor does.
        width = CanvasHost.getCanvas().screenWidth - (x << 1);
        height = CanvasHost.getCanvas().screenHeight - y - Resources.footerImage.getHeight();
        stepX = (width - headerWidth) / cellWidth;
        stepX *= cellWidth;
        stepY = (height - headerHeight) / cellHeight;
        stepY *= cellHeight;
    }

    public final void setLabels(String[] labels, String[] subLabels)
    {
        this.labels = labels;
        this.subLabels = subLabels;
        contentWidth = this.labels.length * cellWidth;
        // Only the animated positions return to 0, not the targets, so the next paints slide the
        // grid from the origin back to the kept target.
        currentX = currentY = 0;
    }

    /**
     * The array is kept as given. Rows may differ in length, and rows past the 100th get no row
     * label.
     */
    public final void setCells(String[][] data)
    {
        cells = data;
    }

    public final void paint(Graphics graphics) {
        // Move halfway towards the scroll target on every frame
        currentX = targetX + (currentX - targetX) / 2;
        currentY = targetY + (currentY - targetY) / 2;
        try {
            graphics.setClip(x, y, width, height);
            graphics.setColor(0xffffff);
            graphics.fillRect(x, y, width, height);
            graphics.setColor(0);
            graphics.drawLine(x, y, x + width, y);
            int headerY = y + 1;
            Resources.mediumFont.drawText(graphics, "Ngày", x + headerWidth / 2, headerY, 1, 0, 0, false);
            int subHeaderY = headerY + (Resources.mediumFont.getLineHeight() + 2);
            // Short divider between the two corner texts, spanning the middle third of the header
            // column.
            graphics.drawLine(x + headerWidth / 3, subHeaderY, x + (headerWidth << 1) / 3, subHeaderY);
            subHeaderY += 2;
            Resources.mediumFont.drawText(graphics, "Tháng", x + headerWidth / 2, subHeaderY, 1, 0, 0, false);
            if (labels != null && subLabels != null && cells != null) {
                int cx = currentX;
                // labels and subLabels are read at the same index, so subLabels must be at least
                // as long as labels.
                for (int idx = 0; idx < labels.length; ++idx) {
                    // Columns scrolled under the corner header are stepped over without drawing.
                    // The loop stops at the first column past the right edge.
                    if (cx < x + headerWidth) {
                        cx += cellWidth;
                    } else {
                        if (cx > x + width) break;
                        graphics.setColor(0);
                        graphics.drawLine(cx, y, cx, y + height);
                        Resources.mediumFont.drawText(graphics, labels[idx], cx + cellWidth / 2, y + 1, 1, 0, 0, false);
                        Resources.mediumFont.drawText(graphics, "_", cx + cellWidth / 2, y + 5, 1, 0, 0, false);
                        Resources.mediumFont.drawText(graphics, subLabels[idx], cx + cellWidth / 2, y + cellHeight + 3, 1, 0, 0, false);
                        cx += cellWidth;
                    }
                }
                int cy = currentY;
                for (int row = 0; row < 100; ++row) {
                    if (cy < y + headerHeight) {
                        cy += cellHeight;
                    } else {
                        if (cy > clipBottom) break;
                        graphics.setColor(0);
                        graphics.drawLine(x, cy, x + width, cy);
                        // Pads single-digit rows with a leading zero, so row 7 reads 07.
                        String label = new StringBuffer().append(row < 10 ? "0" : "").append(row).toString();
                        Resources.mediumFont.drawText(graphics, label, x + headerWidth / 2, cy, 1, 0, 0, false);
                        cy += cellHeight;
                    }
                }
                cy = currentY;
                // Cell positions restart from currentY and currentX, so the cells line up with the
                // headers drawn above.
                for (int row = 0; row < cells.length; ++row) {
                    cx = currentX;
                    if (cy >= y + headerHeight) {
                        if (cy > clipBottom) break;
                        for (int col = 0; col < cells[row].length; ++col) {
                            if (cx >= x + headerWidth) {
                                if (cx > x + width) {
                                    break;
                                }
                                if (cells[row][col] != null && cells[row][col].length() != 0) {
                                    Resources.smallFont.drawText(graphics, cells[row][col], cx + cellWidth / 2, cy, 1, 0, 0, false);
                                } else {
                                    // Empty cells are shaded
                                    graphics.setColor(9408399);
                                    graphics.fillRect(cx + 1, cy + 1, cellWidth - 2, cellHeight - 2);
                                }
                            }
                            cx += cellWidth;
                        }
                    }
                    cy += cellHeight;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void scrollX(int offset)
    {
        targetX += offset;
    }

    private void scrollY(int offset)
    {
        targetY += offset;
    }

    public final void onLeave()
    {
    }

    public final boolean handleKey(int key)
    {
        // Key 14 shifts the content right only while columns are hidden left of the header edge.
        // Key 15 shifts it left only while the last column still ends past the right edge. Keys 12
        // and 13 do the same vertically. These four keys return false whether or not they
        // scrolled; any other key returns true.
        if (key == 14) {
            if (targetX < x + headerWidth) {
                scrollX(stepX);
            }
            return false;
        }
        if (key == 15) {
            if (targetX + contentWidth > x + width) {
                scrollX(-stepX);
            }
            return false;
        }
        if (key == 12) {
            if (targetY < y + headerHeight) {
                scrollY(stepY);
            }
            return false;
        }
        if (key == 13) {
            if (targetY + contentHeight > y + height) {
                scrollY(-stepY);
            }
            return false;
        }
        return true;
    }

    public final boolean handlePointer(int[] token)
    {
        // Code 20 stores the touch point from token[1] and token[2]. Codes 22 and 23 measure the
        // current point against it.
        if (token[0] == 20) {
            lastTouchY = token[2];
            lastTouchX = token[1];
        } else if (token[0] == 22 || token[0] == 23) {
            // A drag longer than a third of the view scrolls one page
            int delta;
            // With height 300, a vertical move of more than 100 pixels scrolls one page. The
            // stored point then resets, so another page needs a further 100 pixels.
            if (Math.abs(delta = token[2] - lastTouchY) > height / 3) {
                lastTouchY = token[2];
                if (delta > 0) {
                    if (targetY < y + headerHeight) {
                        scrollY(stepY);
                    }
                } else if (targetY + contentHeight > y + height) {
                    scrollY(-stepY);
                }
            }
            if (Math.abs(delta = token[1] - lastTouchX) > width / 3) {
                lastTouchX = token[1];
                // Dragging right or down shows earlier columns or rows, the same as keys 14 and
                // 12.
                if (delta > 0) {
                    if (targetX < x + headerWidth) {
                        scrollX(stepX);
                    }
                } else if (targetX + contentWidth > x + width) {
                    scrollX(-stepX);
                }
            }
        }
        return true;
    }
}
