package unnamed;

final class DeleteAction implements Action {
    private final LotteryResultScreen screen;

    DeleteAction(LotteryResultScreen screen) {
        this.screen = screen;
    }

    /**
     * The menu is refreshed before going back from the screen, and the overlay is cleared last.
     */
    public final void execute() {
        // Gọi hàm clearMenu để làm mới menu
        LotteryResultScreen.clearMenu(screen);

        // Chuyển về màn hình trước đó
        ScreenManager.getInstance().goBack(screen);

        // Đặt overlay là null để ẩn các lớp phủ nếu có
        screen.overlay = null;
    }
}
