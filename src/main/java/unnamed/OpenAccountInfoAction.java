package unnamed;

final class OpenAccountInfoAction implements Action {
    OpenAccountInfoAction(AccountMenuScreen screen) {
    }

    public final void execute() {
        // Tạo một instance mới của màn hình thông tin tài khoản
        AccountInfoScreen screen = new AccountInfoScreen();
        // The screen is shown first, so it is current when the coin info request is sent.
        ScreenManager.getInstance();
        ScreenManager.showScreen(screen);

        // Gửi yêu cầu lấy thông tin số dư tài khoản từ server
        ServerClient.getInstance().requestAccountInfo();
    }
}
