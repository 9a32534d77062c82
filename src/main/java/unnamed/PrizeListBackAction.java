package unnamed;

final class PrizeListBackAction implements Action {
    private final PrizeStatsScreen screen;

    PrizeListBackAction(PrizeStatsScreen screen) {
        this.screen = screen;
    }

    /**
     * Goes back from whatever screen is current, but clears the overlay on the stored screen.
     */
    public final void execute() {
        // Quay lại màn hình trước đó trong ScreenManager
        ScreenManager.getInstance().goBack(ScreenManager.currentScreen);

        // Xóa overlay (nếu có)
        screen.overlay = null;
    }
}
