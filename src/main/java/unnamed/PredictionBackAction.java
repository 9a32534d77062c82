package unnamed;

final class PredictionBackAction implements Action {
    private final PredictionResultScreen screen;

    PredictionBackAction(PredictionResultScreen screen) {
        this.screen = screen;
    }

    /**
     * Goes back from the screen, then drops its overlay.
     */
    public final void execute() {
        ScreenManager.getInstance().goBack(screen);
        screen.overlay = null;
    }
}
