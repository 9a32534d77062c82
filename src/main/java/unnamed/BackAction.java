package unnamed;

final class BackAction
implements Action {
    private final StatisticsScreen3 screen;

    BackAction(StatisticsScreen3 screen) {
        this.screen = screen;
    }

    public final void run() {
        // Goes back first, then drops the screen reference.
        Navigator.getInstance().goBack(this.screen);
        this.screen.currentScreen = null;
    }
}
