package unnamed;

final class CancelAction
implements Action {
    private final TimerScreen screen;

    CancelAction(TimerScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        // Goes back first, then drops the screen reference.
        Navigator.getInstance().goBack(this.screen);
        this.screen.currentScreen = null;
    }
}
