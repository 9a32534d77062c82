package unnamed;

final class ExitConfirmAction implements Action {
    private final MainMenuScreen screen;

    ExitConfirmAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * The alert has accept and cancel commands, with no middle command. The overlay is cleared
     * after the alert is shown.
     */
    public final void execute() {
        screen.showAlert("Đồng ý thoát ứng dụng",
                new SoftKey("Đồng ý", new DestroyAppAction(this)),
                null,
                new SoftKey("Hủy", new CancelExitAction(this)));
        screen.overlay = null;
    }

    // Cho phép các hành động khác truy cập màn hình của hành động này
    static MainMenuScreen getScreen(ExitConfirmAction action) {
        // Lets CancelExitAction reach the screen held by this action.
        return action.screen;
    }
}
