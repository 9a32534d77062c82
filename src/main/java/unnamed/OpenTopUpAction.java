package unnamed;

final class OpenTopUpAction implements Action {
    OpenTopUpAction(AccountMenuScreen screen) {
    }

    /**
     * Opens a new TopUpScreen each time; the constructor's screen argument is not kept.
     */
    public final void execute() {
        // Tạo một instance mới của màn hình nạp tiền (TopUpScreen)
        TopUpScreen screen = new TopUpScreen();

        // Lấy ScreenManager và hiển thị màn hình nạp tiền
        ScreenManager.getInstance();
        ScreenManager.showScreen(screen);
    }
}
