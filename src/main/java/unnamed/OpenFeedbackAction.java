package unnamed;

final class OpenFeedbackAction implements Action {
    OpenFeedbackAction(AccountMenuScreen screen) {
    }

    /**
     * Opens a new RatingScreen; the argument is ignored.
     */
    public final void execute() {
        // Tạo một instance của màn hình đánh giá
        RatingScreen screen = new RatingScreen();

        // Lấy ScreenManager và hiển thị màn hình đánh giá
        ScreenManager.getInstance();
        ScreenManager.showScreen(screen);
    }
}
