package unnamed;

final class CloseAction2
implements Action {
    private final ScreenContext screen;

    CloseAction2(ScreenContext screen) {
        this.screen = screen;
    }

    public final void run() {
        // The dialog is hidden before going back, and the screen reference is dropped last.
        this.screen.resultTable.hideDialog();
        Navigator.getInstance().goBack(Navigator.currentScreen);
        this.screen.currentScreen = null;
    }
}
