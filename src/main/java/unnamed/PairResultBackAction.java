package unnamed;

final class PairResultBackAction implements Action {
    private final PairResultScreen screen;

    PairResultBackAction(PairResultScreen screen) {
        this.screen = screen;
    }

    /**
     * Clears the result list, goes back from the screen, then drops its overlay.
     */
    public final void execute() {
        // Xóa toàn bộ dữ liệu trong danh sách kết quả
        screen.resultList.clearItems();

        // Quay lại màn hình trước đó trong ScreenManager
        ScreenManager.getInstance().goBack(screen);

        // Đặt overlay là null để ẩn các lớp phủ nếu có
        screen.overlay = null;
    }
}
