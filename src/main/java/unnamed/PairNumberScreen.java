/*
 * Builds a statistics screen for the current region: a banner, a DateInputField, and below it a
 * ListPanel that fills the space down to the footer. setStats replaces the list contents with two
 * titled tables. The soft keys run PairNumberSubmitAction and PairNumberBackAction with this
 * screen.
 */
package unnamed;

import java.util.Vector;

import core.CanvasHost;

public final class PairNumberScreen extends ItemScreen
{
    private ListPanel itemList;
    DateInputField tabBar;

    public PairNumberScreen()
    {
        header = new ResultBanner((byte) 100);
        header.setText(new StringBuffer().append("Thống kê chi tiết XS ").append(AppState.currentRegion.getName()).toString());
        addItem(header);
        // Leaves a 6-pixel gap under the banner before the date field.
        int top = 0 + (header.getHeight() + 6);
        tabBar = new DateInputField(5, top, CanvasHost.getCanvas().screenWidth - 11, (byte) 1);
        addItem(tabBar);
        // The list starts directly below tabBar.
        int listTop = top + tabBar.getHeight();
        // The list is screenWidth - 9 wide, and its height runs down to the top of the footer
        // image.
        itemList = new ListPanel(4, listTop, CanvasHost.getCanvas().screenWidth - 9, CanvasHost.getCanvas().screenHeight - listTop -
            Resources.footerImage.getHeight());
        itemList.setScrollStep(30);
        itemList.setScrollbarWidth(7);
        itemList.setBaseAccel(4);
        // Every fill and border colour of the list matches the screen background, 0x8c0000.
        itemList.setSelectedFillColor(0x8c0000);
        itemList.markEndReached(true);
        itemList.hideScrollbar(false);
        backgroundColor = 0x8c0000;
        itemList.setSelectedBorderColor(0x8c0000);
        itemList.setFillColor(0x8c0000);
        itemList.setBorderColor(0x8c0000);
        addItem(itemList);
        isSelectable(tabBar);
        PairNumberScreen screen = this;
        // An existing right command is kept, while the left one is always replaced.
        if (screen.rightCommand == null) {
            screen.rightCommand = new SoftKey("Thống kê", new PairNumberSubmitAction(screen));
        }
        screen.leftCommand = new SoftKey("Trở lại", new PairNumberBackAction(screen));
    }

    public final void setStats(String title1, Vector values1, String title2, Vector values2) {
        // Clears the list first, so a repeated call replaces both sections instead of adding more.
        itemList.clearItems();
        // Each section is a title strip 16 pixels narrower than the screen, with a light fill and
        // black text, followed by a table of the given rows.
        ScrollableText label1 = new ScrollableText(title1, null, CanvasHost.getCanvas().screenWidth - 16);
        itemList.addItem(label1);
        label1.setBorderColor(0x8c0000);
        label1.setSelectedBorderColor(0x8c0000);
        label1.setSelectedFillColor(0xffe9b4);
        label1.setFillColor(0xffe9b4);
        label1.setTextColor(0);
        TableView table1 = new TableView(5, CanvasHost.getCanvas().screenWidth - 10, (byte) 6);
        table1.setRows(values1);
        itemList.addItem(table1);
        // The same two locals are reused for the second section. Each was added to the list before
        // being reassigned, so the first pair stays.
        label1 = new ScrollableText(title2, null, CanvasHost.getCanvas().screenWidth - 16);
        label1.setBorderColor(0x8c0000);
        label1.setSelectedBorderColor(0x8c0000);
        label1.setSelectedFillColor(0xffe9b4);
        label1.setFillColor(0xffe9b4);
        label1.setTextColor(0);
        itemList.addItem(label1);
        table1 = new TableView(5, CanvasHost.getCanvas().screenWidth - 10, (byte) 6);
        table1.setRows(values2);
        itemList.addItem(table1);
    }
}
