package unnamed;

final class ResetAction implements Action {
    ResetAction(ResponseParser parser) {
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
