package unnamed;

final class AccountMenuBackAction implements Action {
    private final AccountMenuScreen screen;

    AccountMenuBackAction(AccountMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * The menu items are cleared before going back from the current screen. The overlay is cleared
     * on the stored screen.
     */
    public final void execute() {
        // Xóa toàn bộ mục trong menu tài khoản
        screen.menuList.clearItems();

        // Quay lại màn hình trước đó trong ScreenManager
        ScreenManager.getInstance().goBack(ScreenManager.currentScreen);

        // Đặt overlay là null để đóng hộp thoại hoặc thành phần
        screen.overlay = null;
    }
}
