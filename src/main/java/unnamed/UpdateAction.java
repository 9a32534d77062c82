package unnamed;

final class UpdateAction implements Action {
    UpdateAction(ResponseParser parser) {
    }

    /**
     * Goes to the home screen first, so the province screen opens on top of it. The check-in is
     * sent after.
     */
    public final void execute() {
        // Chuyển đến màn hình chính của ứng dụng
        ScreenManager.getInstance();
        ScreenManager.showHomeScreen();

        // Tạo một instance của màn hình chọn khu vực và hiển thị nó
        ProvinceScreen screen = new ProvinceScreen();
        ScreenManager.getInstance();
        ScreenManager.showScreen(screen);

        // Gửi thông tin check-in đến server
        ServerClient.getInstance().requestProvinceList();
    }
}
