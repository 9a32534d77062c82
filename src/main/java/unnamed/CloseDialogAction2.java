package unnamed;

final class CloseDialogAction2 implements Action {
    private final StatsScreen screen;

    CloseDialogAction2(StatsScreen screen) {
        this.screen = screen;
    }

    /**
     * Leaves the stats screen first, then drops its overlay.
     */
    public final void execute() {
        ScreenManager.getInstance().goBack(screen);
        screen.overlay = null;
    }
}
