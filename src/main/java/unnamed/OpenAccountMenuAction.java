package unnamed;

final class OpenAccountMenuAction implements Action {
    OpenAccountMenuAction(MainMenuAction action) {
    }

    /**
     * Opens a new AccountMenuScreen; the action argument is ignored.
     */
    public final void execute() {
        // Tạo một instance mới của màn hình quản lý tài khoản và hiển thị nó
        AccountMenuScreen screen = new AccountMenuScreen();

        // Lấy ScreenManager và hiển thị màn hình quản lý tài khoản
        ScreenManager.getInstance();
        ScreenManager.showScreen(screen);
    }
}
