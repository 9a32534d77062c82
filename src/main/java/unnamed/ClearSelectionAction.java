package unnamed;

final class ClearSelectionAction implements Action {
    private final SpecialPrizeStatsScreen owner;

    ClearSelectionAction(SpecialPrizeStatsScreen screen) {
        this.owner = screen;
    }

    /**
     * Closes the current screen, then drops the owner's overlay reference.
     */
    public final void execute() {
        ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
        this.owner.overlay = null;
    }
}
