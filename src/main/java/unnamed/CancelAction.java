package unnamed;

final class CancelAction
implements Action {
    private final LotteryGuideScreen screen;

    CancelAction(LotteryGuideScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // Goes back first, then drops the overlay.
        ScreenManager.getInstance().goBack(this.screen);
        this.screen.overlay = null;
    }
}
