package unnamed;

final class StatisticsBackAction implements Action {
    private final StatisticsScreen screen;

    StatisticsBackAction(StatisticsScreen screen) {
        this.screen = screen;
    }

    /**
     * Goes back from the stored screen, then clears its overlay.
     */
    public final void execute() {
        // Quay lại màn hình trước đó trong ScreenManager
        ScreenManager.getInstance().goBack(screen);

        // Đặt overlay là null để đóng hộp thoại hoặc thành phần đang hiển thị trên màn hình
        screen.overlay = null;
    }
}
