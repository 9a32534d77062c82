/*
 * Shows results for AppState.selectedPair in the current region: a banner naming the pair and the
 * region, and a ListPanel filling the space down to the footer. setResults fills the list with a
 * colour legend followed by one ResultPanel per entry. The left soft key runs
 * PairResultBackAction.
 */
package unnamed;

import java.util.Vector;

import core.CanvasHost;

public final class PairResultScreen extends ItemScreen
{
    ListPanel resultList;

    public PairResultScreen()
    {
        header = new ResultBanner((byte) 100);
        header.setText(new StringBuffer().append("Kết quả theo cầu cặp ").append(AppState.selectedPair).append(" - XS ")
            .append(AppState.currentRegion.getName()).toString());
        addItem(header);
        int top = 0 + (header.getHeight() + 6);
        resultList = new ListPanel(4, top, CanvasHost.getCanvas().screenWidth - 10, CanvasHost.getCanvas().screenHeight - top -
            Resources.footerImage.getHeight());
        resultList.setScrollStep(30);
        resultList.setBaseAccel(4);
        resultList.setScrollbarWidth(7);
        addItem(resultList);
        isSelectable(resultList);
        resultList.setSelectedFillColor(0x8c0000);
        backgroundColor = 0x8c0000;
        resultList.setSelectedBorderColor(0x8c0000);
        resultList.enableNext(true);
        leftCommand = new SoftKey("Trở lại", new PairResultBackAction(this));
    }

    /**
     * Rebuilds the list from scratch. Every element must be a VersionInfo. An empty vector leaves
     * only the legend.
     */
    public final void setResults(Vector results) {
        resultList.clearItems();
        // The legend embeds b, color and r tags for TextLabel. append writes 0x9a9a9a in decimal
        // inside the color tag.
        TextLabel label = new TextLabel(new StringBuffer()
            .append("<b>Màu xanh</b><color=").append(0x9a9a9a)
            .append("> là 2 số ghép thành cầu. </color><r>  Màu đỏ</r><color=")
            .append(0x9a9a9a)
            .append("> là kết quả về lô. Chúc bạn may mắn!</color>").toString(),
            resultList.width, 0);
        resultList.addItem(label);
        label.selected = false;
        for (int idx = 0; idx < results.size(); ++idx) {
            // An element that is not a VersionInfo throws ClassCastException here, leaving the
            // list only partly filled.
            ResultPanel panel = new ResultPanel((VersionInfo) results.elementAt(idx));
            resultList.addItem(panel);
        }
    }
}
