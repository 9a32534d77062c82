package unnamed;

final class BackAction
implements Action {
    private final StatisticsScreen3 screen;

    BackAction(StatisticsScreen3 screen) {
        this.screen = screen;
    }

    public final void execute() {
        // Goes back first, then drops the overlay.
        ScreenManager.getInstance().goBack(this.screen);
        this.screen.overlay = null;
    }
}
