package unnamed;

final class GoHomeAction implements Action {
    GoHomeAction(ResponseParser parser) {
    }

    /**
     * Returns to the home screen; the parser argument is ignored.
     */
    public final void execute() {
        // Reset giao diện bằng cách trở về màn hình chính
        ScreenManager.getInstance();
        ScreenManager.showHomeScreen();
    }
}
