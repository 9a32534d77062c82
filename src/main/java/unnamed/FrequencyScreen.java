/*
 * Builds the frequency statistics screen for the current region: a header naming the region, a
 * numeric input field, and below it a scrolling list holding one result table. The right soft key
 * submits the input through FrequencySubmitAction and the left one goes back. Results that arrive
 * later are put in the table through showResults.
 */
package unnamed;

import java.util.Vector;

import core.CanvasHost;

public final class FrequencyScreen
extends ItemScreen {
    private ListPanel menuList;
    private TableView resultTable;
    DateInputField inputField;
    /**
     * Side margin: 4, or -1 when the screen is narrower than 240 pixels, which puts the list one
     * pixel left of the screen edge.
     */
    private int margin3 = 4;

    public FrequencyScreen() {
        if (CanvasHost.getCanvas().screenWidth < 240) {
            this.margin3 = -1;
        }
        this.header = new ResultBanner((byte)100);
        this.header.setText(new StringBuffer().append("Th\u1ed1ng k\u00ea t\u1ea7n su\u1ea5t XS ").append(AppState.currentRegion.getName()).toString());
        this.addItem(this.header);
        int inputTop = 0 + (this.header.getHeight() + 6);
        // On a 240-wide screen with margin 4 the field sits at x 5 and is 240 - 10 - 1 = 229 wide;
        // the result table uses the same x and width.
        this.inputField = new DateInputField(this.margin3 + 1, inputTop, CanvasHost.getCanvas().screenWidth - (this.margin3 + 1 << 1) - 1, (byte)2);
        this.inputField.selected = true;
        this.addItem(this.inputField);
        int listTop = inputTop + this.inputField.getHeight();
        // The list runs from under the field down to the top of the footer image; on a 240-wide
        // screen it is 240 - 8 - 1 = 231 wide.
        this.menuList = new ListPanel(this.margin3, listTop, CanvasHost.getCanvas().screenWidth - (this.margin3 << 1) - 1, CanvasHost.getCanvas().screenHeight - listTop - Resources.footerImage.getHeight());
        this.menuList.setScrollStep(40);
        this.addItem(this.menuList);
        // The input field, not the list, is the item made selectable at start.
        this.isSelectable(this.inputField);
        this.menuList.setMinAccel(1);
        this.menuList.setBaseAccel(5);
        this.resultTable = new TableView(this.margin3 + 1, CanvasHost.getCanvas().screenWidth - (this.margin3 + 1 << 1) - 1, (byte)5);
        this.menuList.addItem(this.resultTable);
        this.menuList.hideScrollbar(false);
        this.menuList.markEndReached(true);
        this.menuList.setFillColor(9175040);
        this.backgroundColor = 9175040;
        this.menuList.setSelectedFillColor(9175040);
        this.menuList.setSelectedBorderColor(9175040);
        this.menuList.setBorderColor(9175040);
        FrequencyScreen screen = this;
        if (screen.rightCommand == null) {
            // Submitting goes through FrequencySubmitAction, which checks the input before any
            // request is sent.
            screen.rightCommand = new SoftKey("Th\u1ed1ng k\u00ea", new FrequencySubmitAction(screen));
        }
        screen.leftCommand = new SoftKey("Tr\u1edf l\u1ea1i", new FrequencyBackAction(screen));
    }

    public final void showResults(Vector results) {
        // Old rows are cleared before the new Vector is set on the table.
        this.resultTable.clearRows();
        this.resultTable.setRows(results);
    }
}
