/*
 * Goes back from the given pair-number screen through ScreenManager, then clears that screen's
 * overlay.
 */
package unnamed;

final class PairNumberBackAction implements Action {
    private final PairNumberScreen screen;

    PairNumberBackAction(PairNumberScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        ScreenManager.getInstance().goBack(screen);
        screen.overlay = null;
    }
}
