package unnamed;

final class RatingBackAction
implements Action {
    private final RatingScreen screen;

    RatingBackAction(RatingScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // The dialog is hidden before going back, and the overlay is dropped last.
        this.screen.optionList.hideDialog();
        ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
        this.screen.overlay = null;
    }
}
