package unnamed;

import core.CanvasHost;

/**
 * Lookup table of the last 36 or 100 days: days across, numbers 00 to 99 down.
 */
public final class LookupGridScreen extends ItemScreen {
    private PairGrid grid;
    /** True while the 36-day table is the one asked for, false for 100 days. */
    boolean running = true;

    public LookupGridScreen() {
        header = new ResultBanner((byte) 100);
        header.setText(new StringBuffer().append("Tra cứu XS ").append(AppState.currentRegion.getName()).toString());
        addItem(header);
        int top = 0 + (header.getHeight() + 2);
        grid = new PairGrid(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight(), (byte) 0);
        addItem(grid);
        isSelectable(grid);
        backgroundColor = 0x8c0000;
        leftCommand = new SoftKey("36 ngày", new Show36DaysAction(this));
        middleCommand = new SoftKey("100 ngày", new Show100DaysAction(this));
        rightCommand = new SoftKey("Trở lại", new LookupGridBackAction(this));
    }

    /**
     * Column headers: day over month of each draw.
     */
    public final void setTableData(String[] titles, String[] subtitles) {
        header.setText(new StringBuffer().append("Tra cứu ").append(running ? "36" : "100").append(" ngày XS ")
            .append(AppState.currentRegion.getName()).toString());
        grid.setLabels(titles, subtitles);
    }

    public final void setTableRows(String[][] rows) {
        grid.setCells(rows);
    }
}
