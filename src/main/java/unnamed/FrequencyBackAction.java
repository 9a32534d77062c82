package unnamed;

final class FrequencyBackAction
implements Action {
    private final FrequencyScreen screen;

    FrequencyBackAction(FrequencyScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // Goes back first, then drops the overlay.
        ScreenManager.getInstance().goBack(this.screen);
        this.screen.overlay = null;
    }
}
