package unnamed;

final class LiveDrawBackAction implements Action {
    private final LiveDrawScreen screen;

    LiveDrawBackAction(LiveDrawScreen screen) {
        this.screen = screen;
    }

    /**
     * The menu is refreshed before going back from the screen, and the overlay is cleared last.
     */
    public final void execute() {
        // Gọi hàm clearMenu để làm mới menu
        LiveDrawScreen.clearMenu(screen);

        // Chuyển về màn hình trước đó
        ScreenManager.getInstance().goBack(screen);

        // Đặt overlay là null để ẩn các lớp phủ nếu có
        screen.overlay = null;
    }
}
