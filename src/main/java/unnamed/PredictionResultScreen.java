/*
 * Shows prediction results for the current region as a banner, a date input and a scrolling list.
 * The constructor stacks these from top to bottom and sets the list's colours, scroll speed and
 * soft keys. setResults can be called again; it replaces the list's contents with a results grid,
 * a note and a calculated grid.
 */
package unnamed;

import java.util.Vector;

import core.CanvasHost;

public final class PredictionResultScreen extends ItemScreen {
    private ListPanel resultList;
    DateInputField dateInput;
    WrapPanel resultsPanel;
    WrapPanel calcPanel;

    public PredictionResultScreen() {
        this.header = new ResultBanner((byte)100);
        this.header.setText("Cầu " + AppState.currentRegion.getName());
        this.addItem(this.header);
        // Each part starts below the previous one: first the banner height plus a 6-pixel gap,
        // then the date field.
        int top = 0 + (this.header.getHeight() + 6);
        this.dateInput = new DateInputField(0, top, CanvasHost.getCanvas().screenWidth, (byte)3);
        this.addItem(this.dateInput);
        top += this.dateInput.getHeight();
        // The list fills the rest of the screen down to the footer.
        this.resultList = new ListPanel(0, top, CanvasHost.getCanvas().screenWidth + 2, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        this.resultList.setScrollStep(40);
        this.addItem(this.resultList);
        this.isSelectable(this.dateInput);
        this.resultList.setMinAccel(1);
        this.resultList.setBaseAccel(5);
        this.resultList.setSelectedFillColor(9175040);
        this.backgroundColor = 9175040;
        this.resultList.setSelectedBorderColor(9175040);
        this.resultList.markEndReached(true);
        // Both grids share one cell size: the width of two digits plus 2, but at least a tenth of
        // the screen width, e.g. 24 on a 240-wide screen.
        if ((AppState.screenHeight = Resources.smallFont.measureWidth("99") + 2) < CanvasHost.getCanvas().screenWidth / 10) {
            AppState.screenHeight = CanvasHost.getCanvas().screenWidth / 10;
        }

        if (this.middleCommand == null) {
            this.middleCommand = new SoftKey("Thống kê", new ShowStatsAction(this));
        }

        this.leftCommand = new SoftKey("Trở lại", new PredictionBackAction(this));
    }

    public final void setResults(Vector results, Vector calculated) {
        // Clearing first makes repeated calls replace the contents rather than append to them.
        this.resultList.clearItems();
        int rowHeight = Resources.smallFont.getLineHeight() + 2;
        this.resultsPanel = new WrapPanel(AppState.screenHeight, rowHeight, "Kết quả");
        this.calcPanel = new WrapPanel(AppState.screenHeight, rowHeight, "Cầu tính theo kết quả hôm trước");
        int i;
        ActionItem item;
        NamedShortList entry;
        for(i = 0; i < results.size(); ++i) {
            entry = (NamedShortList)results.elementAt(i);
            item = new ActionItem(AppState.screenHeight, entry);
            this.resultsPanel.addCell(item);
        }

        for(i = 0; i < calculated.size(); ++i) {
            entry = (NamedShortList)calculated.elementAt(i);
            item = new ActionItem(AppState.screenHeight, entry);
            this.calcPanel.addCell(item);
        }

        // Set before addItem, because the list copies the first item's soft keys when that item is
        // added.
        this.resultsPanel.middleCommand = new SoftKey("Chi tiết", new ResultsDetailAction(this));
        this.resultList.addItem(this.resultsPanel);
        TextLabel disclaimer = new TextLabel("<color=" + 10132122 + ">Thông tin dự đoán chỉ mang tính tham khảo,chúng tôi không chịu "
        		+ "trách nhiệm về việc sử dụng thông tin của các bạn.</color><r> Chúc các bạn may mắn!</r>", this.resultList.width);
        this.resultList.addItem(disclaimer);
        // Marked after adding, so list navigation passes over the note.
        disclaimer.selected = false;
        this.calcPanel.middleCommand = new SoftKey("Chi tiết", new CalcDetailAction(this));
        this.resultList.addItem(this.calcPanel);
        this.isSelectable(this.resultList);
    }
}
