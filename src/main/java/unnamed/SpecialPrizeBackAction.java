/*
 * Goes back from the current screen, and then clears the special-prize screen's overlay reference.
 */
package unnamed;

final class SpecialPrizeBackAction implements Action {
    private final SpecialPrizeStatsScreen owner;

    SpecialPrizeBackAction(SpecialPrizeStatsScreen screen) {
        this.owner = screen;
    }

    public final void execute() {
        ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
        this.owner.overlay = null;
    }
}
