package unnamed;

final class PairNumberSubmitAction implements Action {
    private final PairNumberScreen screen;

    PairNumberSubmitAction(PairNumberScreen screen) {
        this.screen = screen;
    }

    /**
     * Blank input is rejected after trimming, but the raw text is sent. Any text not exactly 2
     * characters gets a leading "0": "7" becomes "07", and "123" becomes "0123".
     */
    public final void execute() {
        // Kiểm tra nếu ô tab không có dữ liệu
        if (screen.tabBar.getValue().trim().length() == 0) {
            screen.showNotice("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê");
            return;
        }

        // Chuẩn hóa đầu vào (nếu chuỗi không có đúng 2 ký tự thì thêm "0" phía trước)
        String inputValue = new StringBuffer().append(screen.tabBar.getValue().length() == 2 ? "" : "0").
                append(screen.tabBar.getValue()).toString();

        // Gửi yêu cầu truy vấn thống kê đến server
        ServerClient.getInstance().requestPairNumber(AppState.currentRegion.getValue(), inputValue);
    }
}
