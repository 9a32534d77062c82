package unnamed;

final class MainMenuAction implements Action {
    private final MainMenuScreen screen;

    MainMenuAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Each run toggles dialogOpen. The three arrays are parallel: title i runs action i and uses
     * enabled flag i.
     */
    public final void execute() {
        // Đảo trạng thái mở hộp thoại
        screen.dialogOpen = !screen.dialogOpen;

        // Tiêu đề các mục trong hộp thoại
        String[] menuTitles = { "Chọn tỉnh thành", "Tài khoản", "Giới thiệu bạn bè" };

        // Các hành động tương ứng với từng mục
        Action[] menuActions = new Action[3];

        // Kích hoạt trạng thái các mục
        boolean[] enabledStates = { true, true, true };

        // Gán hành động cho từng mục
        menuActions[0] = new OpenResultScreenAction(this);
        // Each entry gets a fresh action on every open.
        menuActions[1] = new OpenAccountMenuAction(this);
        menuActions[2] = new ShareAction(this);

        // Hiển thị hộp thoại với menu đã cấu hình
        screen.showDialog(menuTitles, menuActions, enabledStates,
                screen.newLeftCommand("Chọn"),
                screen.newRightCommand("Đóng"),
                0);
    }
}
