/*
 * Lays out a word-wrapped message at the top of a white panel and a row-major grid of cells below
 * it, tracking one selected cell index. addCell and updateLayout place cells from cellWidth,
 * columns, marginLeft and listTop, and moveY keeps them moving with the panel. paint sets each
 * ActionItem's state from the selection and records atTop/atBottom for the selected cell, and
 * handleKey reads those flags before moving the selection. A fire key (16) or a pointer press on a
 * cell is passed to the selected or hit cell.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import core.CanvasHost;

public final class WrapPanel extends BaseCanvas{
    private Vector items;
    private Vector cells;
    private int cellWidth;
    private int cellHeight;
    private int columns;
    private int marginLeft;
    private int listTop;
    private boolean atTop;
    private int selectedIndex;
    private boolean atBottom;

    /**
     * The first argument sets the column count: width / columnWidth, which throws
     * ArithmeticException if it is 0. The second argument becomes the cell height.
     */
    public WrapPanel(int columnWidth, int cellHeight, String message) {
        // Khởi tạo trạng thái ban đầu
        atTop = false;
        // -1 means no selection until addCell adds the first cell or a pointer press lands on a
        // cell.
        selectedIndex = -1;
        cells = new Vector();
        this.cellHeight = cellHeight;

        // Xác định chiều rộng ô lưới
        this.cellWidth = CanvasHost.getCanvas().screenWidth / 10;

        // Keeps two digits plus 2 px inside a cell: a 128-px screen gives 12, which is raised if
        // "99" measures wider than 10.
        if (this.cellWidth < Resources.smallFont.measureWidth("99") + 2) {
            this.cellWidth = Resources.smallFont.measureWidth("99") + 2;
        }

        width = CanvasHost.getCanvas().screenWidth;
        items = Resources.mediumFont.wrap(message, width - 6);
        // The grid starts below the wrapped lines: 3 lines of 12-px height give listTop 40.
        listTop = items.size() * Resources.mediumFont.getLineHeight() + 4;
        // Leftover width is split evenly on both sides. Width 240 with columnWidth 50 gives
        // 4 columns and a margin of (240 - 200) / 2 = 20.
        columns = width / columnWidth;
        marginLeft = (width - columns * columnWidth) / 2;
        // Until a cell is added, the height covers only the text block.
        height = listTop;
    }

    // Cập nhật lại toàn bộ layout theo chiều rộng màn hình
    public final void updateLayout() {
        cellWidth = CanvasHost.getCanvas().screenWidth / 10;
        width = CanvasHost.getCanvas().screenWidth;
        String mergedMessage = "";
        // Wrapped lines are joined back with single spaces, so the message can be rewrapped at the
        // new width.
        for (int i = 0; i < items.size(); i++) {
            mergedMessage = new StringBuffer().append(mergedMessage).append(((String) items.elementAt(i)).trim()).append(" ").toString();
        }
        items = Resources.mediumFont.wrap(mergedMessage, width - 6);
        listTop = items.size() * Resources.mediumFont.getLineHeight() + 4;
        // Columns come from cellWidth here, not from the constructor's column width: width 240
        // gives cellWidth 24, 10 columns and margin 0.
        columns = width / cellWidth;
        marginLeft = (width - columns * cellWidth) / 2;
        height = listTop;

        // With no cells, totalRows stays 0 and height stays listTop.
        int totalRows = 0;
        for (int i = 0; i < cells.size(); i++) {
            Panel cell;
            (cell = (Panel) cells.elementAt(i)).setSize(cellWidth, cellHeight);
            // Cell i goes to column i % columns and row i / columns, offset from the panel's
            // current y.
            cell.setPosition(marginLeft + i % columns * cellWidth, listTop + i / columns * cellHeight + y + 1);
            totalRows = i / columns + 1;
            height = listTop + totalRows * cellHeight + 4;
        }
    }

    // Đặt vị trí tuyệt đối (chỉ cho trục Y)
    public final void setPosition(int newX, int newY) {
        // Only the vertical difference is applied, through moveY, so the cells move too; newX is
        // ignored.
        int dy = newY - this.y;
        moveY(dy);
    }

    // Tịnh tiến dọc theo trục Y
    public final void moveY(int dy) {
        super.moveY(dy);

        // Cells hold absolute positions, so each is shifted by the same dy as the panel.
        for (int i = 0; i < cells.size(); i++) {
            Panel cell;
            (cell = (Panel) cells.elementAt(i)).moveY(dy);
        }
    }

    // Trả về ô đang được chọn (nếu có)
    public final ActionItem getSelectedCell() {
        // Returns null for -1. Any other selected cell must be an
        // ActionItem, or the cast throws ClassCastException.
        if (selectedIndex >= 0) {
            return (ActionItem) cells.elementAt(selectedIndex);
        } else {
            return null;
        }
    }

    // Thêm một ô vào layout
    public final void addCell(Panel cell) {
        // cells.size() before the append is the new cell's index: with 4 columns, the 5th cell
        // lands in column 0, row 1.
        cell.setSize(cellWidth, cellHeight);
        cell.setPosition(marginLeft + cells.size() % columns * cellWidth,
                listTop + cells.size() / columns * cellHeight + y + 1);

        // The first cell added becomes the selection and, if it is a LotoCell, is drawn
        // highlighted.
        if (cells.isEmpty()) {
            selectedIndex = 0;

            if (cell instanceof LotoCell) {
                ((LotoCell) cell).highlighted = true;
            }
        }

        cells.addElement(cell);
        // Rows are counted as (size - 1) / columns + 1, as in updateLayout. For example, 7 cells in 4
        // columns gives 6 / 4 + 1 = 2 rows.
        height = listTop + ((cells.size() - 1) / columns + 1) * cellHeight + 4;
    }

    public final void paint(Graphics g) {
        g.setClip(0, clipTop, CanvasHost.getCanvas().screenWidth, clipBottom - clipTop);
        g.setColor(16777215);
        g.fillRoundRect(x, y, width, height, 10, 10);
        // The plain rectangle covers the top 20 px, so only the bottom corners stay rounded.
        g.fillRect(x, y, width, 20);

        int r = 0;

        if (!items.isEmpty()) {
            while (r < items.size()) {
                // Each line is drawn at x 10, one line height below the previous one, starting 2
                // px below the panel top.
                Resources.mediumFont.drawText(g, (String) items.elementAt(r), 10, y + r * Resources.mediumFont.getLineHeight() + 2, 0, 10323745, 0, false);
                r++;
            }
        }

        r = 0;

        while (r < cells.size()) {
            Panel cell = (Panel) cells.elementAt(r);

            // The selected cell gets state 2 only while this panel has focus.
            if (r == selectedIndex && isFocused()) {
                if (cell instanceof ActionItem) {
                    ((ActionItem) cell).state = 2;
                }

                int bottom;
                // When the selected cell reaches the clip bottom, atBottom is set and painting
                // stops, so this cell and all later ones are skipped this frame.
                if ((bottom = cell.y + cell.height) >= clipBottom) {
                    atBottom = true;
                    return;
                }

                atBottom = false;

                if (cell.y < clipTop) {
                    atTop = true;
                } else {
                    atTop = false;
                }
            } else {
                if (cell instanceof ActionItem) {
                    // && binds tighter than ||, so with selection 23, cells 20 to 29 get state 1
                    // even without focus, and cells 3 and 13 get it only with focus.
                    if (r / 10 == selectedIndex / 10
                            || r % 10 == selectedIndex % 10 && r < selectedIndex && isFocused()) {
                        ((ActionItem) cell).state = 1;
                    } else {
                        ((ActionItem) cell).state = 0;
                    }
                }
            }

            // Only cells that overlap the clip band are painted.
            if (cell.y + cell.height > clipTop && (cell.y < clipBottom)) {
                cell.paint(g);
            }

            // Cells are placed row by row, so once one starts below the clip, the later ones are
            // lower too.
            if (cell.y > clipBottom) {
                return;
            }

            r++;
        }
    }

    public final boolean handlePointer(int[] event) {
        int r;
        // Only press events are hit-tested, with strict bounds, so a touch exactly on a cell edge
        // misses it.
        if (event[0] == Constants.EVENT_PRESS) {
            System.out.println("cautable pointer");
            r = 0;

            while (r < cells.size()) {
                Panel panel;
                if ((panel = (Panel) cells.elementAt(r)).x < event[1]
                        && panel.x + panel.width > event[1]
                        && panel.y < event[2]
                        && panel.y + panel.getHeight() > event[2]) {
                    // The selection moves to the hit cell and that cell's result is returned; a
                    // miss returns true.
                    selectedIndex = r;
                    return panel.handlePointer(event);
                }

                r++;
            }
        }

        return true;
    }

    public final boolean handleKey(int keyCode) {
        // Key 12 moves up one row. It returns true when paint saw the selection above the clip or
        // the selection is in the first row.
        if (keyCode == 12) {
            if (atTop) {
                return true;
            } else {
                if (selectedIndex >= 0) {
                    if (selectedIndex < columns) {
                        return true;
                    }

                    selectedIndex -= columns;
                }

                return false;
            }
        }

        if (keyCode == 13) {
            if (atBottom) {
                return true;
            } else {
                if (selectedIndex >= 0) {
                    // With 7 cells in 4 columns, indices 3 to 6 return true, and index 2 moves to
                    // 6.
                    if (selectedIndex > cells.size() - 1 - columns) {
                        return true;
                    }

                    selectedIndex += columns;
                }

                return false;
            }
        }

        if (keyCode == 14) {
            // Keys 14 and 15 step by one index and wrap across row ends: with 4 columns, 14 moves
            // index 4 to index 3 in the row above.
            if (selectedIndex >= 0 && selectedIndex > 0) {
                selectedIndex--;
            }

            return false;
        } else if (keyCode == 15) {
            if (selectedIndex >= 0 && selectedIndex < cells.size() - 1) {
                selectedIndex++;
            }

            return false;
        } else {
            // The selected cell's handleKey result is ignored, and this branch always returns
            // true.
            if (keyCode == 16 && selectedIndex >= 0 && selectedIndex < cells.size()) {
                Panel panel;
                (panel = (Panel) cells.elementAt(selectedIndex)).handleKey(keyCode);
            }
            // In a list, fire reaches the panel here: its "Chi tiết" runs, as in BaseCanvas.
            if (keyCode == 16 && middleCommand != null) {
                middleCommand.listener.execute();
            }

            return true;
        }
    }
}
