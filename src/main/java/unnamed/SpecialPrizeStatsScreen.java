/*
 * Builds a special-prize statistics screen: a header, then a CalendarPanel that fills the space
 * down to the footer and starts selected. The right soft key runs ShowPrizeListAction and the left
 * one SpecialPrizeBackAction. setItems hands a Vector of days straight to the panel.
 */
package unnamed;

import java.util.Vector;

import core.CanvasHost;

public final class SpecialPrizeStatsScreen
extends ItemScreen {
    private CalendarPanel prizeList;

    public SpecialPrizeStatsScreen() {
        this.header = new ResultBanner((byte)100);
        this.header.setText("Th\u1ed1ng k\u00ea gi\u1ea3i \u0111\u1eb7c bi\u1ec7t x\u1ed5 s\u1ed1 Mi\u1ec1n B\u1eafc");
        this.addItem(this.header);
        int top = 0 + (this.header.getHeight() + 6);
        this.prizeList = new CalendarPanel(0, top, CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        this.prizeList.selected = true;
        this.backgroundColor = 9175040;
        this.addItem(this.prizeList);
        this.isSelectable(this.prizeList);
        SpecialPrizeStatsScreen screen = this;
        // The right soft key is set here only if nothing has set it already.
        if (screen.rightCommand == null) {
            screen.rightCommand = new SoftKey("\u0110\u1ed5i hi\u1ec3n th\u1ecb", new ShowPrizeListAction(screen));
        }
        screen.leftCommand = new SoftKey("Tr\u1edf l\u1ea1i", new SpecialPrizeBackAction(screen));
    }

    public final void setItems(Vector days) {
        this.prizeList.setDays(days);
    }
}
