package unnamed;

import core.CanvasHost;

/**
 * Results book: a date field (today at first) above a list of the results of the chosen day.
 */
public final class ResultsBookScreen extends ItemScreen {
    private ListPanel resultList;
    private TextInputItem dateField;
    /** The date last asked for. */
    String selectedDate;

    public ResultsBookScreen() {
        header = new ResultBanner((byte) 100);
        header.setText(new StringBuffer().append("Sổ kết quả XS ").append(AppState.currentRegion.getName()).toString());
        addItem(header);
        int top = 0 + (header.getHeight() + 6);
        // Ten characters hold a day/month/year date such as 05/11/2010.
        dateField = new TextInputItem(DateInfo.getCurrentDate(), 10, 0, this);
        dateField.setPosition(5, top);
        dateField.setWidth(CanvasHost.getCanvas().screenWidth - 10);
        dateField.setClipBounds(0, top, CanvasHost.getCanvas().screenWidth, top + dateField.getHeight() + 2);
        dateField.setFillColor(0xfffaa2);
        dateField.setSelectedFillColor(0xfffaa2);
        dateField.setBorderColor(0xc0bfaa);
        dateField.setSelectedBorderColor(0x930202);
        addItem(dateField);
        top += dateField.getHeight() + 6;
        resultList = new ListPanel(4, top, CanvasHost.getCanvas().screenWidth - 10, CanvasHost.getCanvas().screenHeight - top - Resources.footerImage.getHeight());
        resultList.setScrollStep(30);
        resultList.setScrollbarWidth(7);
        resultList.setBaseAccel(4);
        resultList.setSelectedFillColor(0x8c0000);
        backgroundColor = 0x8c0000;
        resultList.setSelectedBorderColor(0x8c0000);
        resultList.setFillColor(0x8c0000);
        resultList.setBorderColor(0x8c0000);
        resultList.markEndReached(true);
        addItem(resultList);
        isSelectable(dateField);
        // The field keeps its own right command for the phone's editor.
        middleCommand = new SoftKey("Xem", new SubmitDateAction(this));
        leftCommand = new SoftKey("Trở lại", new ResultsBookBackAction(this));
    }

    /**
     * Empties the result list before a new day's results are added.
     */
    public final void refresh() {
        resultList.clearItems();
    }

    public final void setResults(ResultPanel panel) {
        resultList.addItem(panel);
    }

    /**
     * Asks for the results of the date typed in the field.
     */
    static void submitDate(ResultsBookScreen screen) {
        screen.selectedDate = screen.dateField.getText().trim();
        if (screen.selectedDate.length() == 0) {
            screen.showNotice("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê");
            return;
        }
        ServerClient.getInstance().requestDailyResult(AppState.currentRegion.getValue(), screen.selectedDate);
    }

    static void refreshList(ResultsBookScreen screen) {
        screen.refresh();
    }
}
