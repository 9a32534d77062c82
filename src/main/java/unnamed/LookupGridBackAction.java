/*
 * Runs from LookupGridScreen's "Trở lại" soft key: asks ScreenManager to go back from that screen,
 * then clears its overlay.
 */
package unnamed;

final class LookupGridBackAction
implements Action {
    private final LookupGridScreen screen;

    LookupGridBackAction(LookupGridScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // Goes back first, then drops the overlay.
        ScreenManager.getInstance().goBack(this.screen);
        this.screen.overlay = null;
    }
}
