package unnamed;

final class ShareAction implements Action {
    ShareAction(MainMenuAction action) {
    }

    /**
     * The contact picker starts from a record of empty strings with type 0.
     */
    public final void execute() {
        // Tạo một instance mới của màn hình chọn liên hệ (ContactPickScreen)
        ContactPickScreen screen = new ContactPickScreen(
                new StringRecord("", "", "", (byte) 0));

        // Lấy ScreenManager và hiển thị màn hình chọn liên hệ
        ScreenManager.getInstance();
        ScreenManager.showScreen(screen);
    }
}
