/*
 * Empties the top-up screen's point list, goes back from the current screen, and then clears that
 * screen's overlay.
 */
package unnamed;

final class TopUpBackAction implements Action {
    private final TopUpScreen owner;

    TopUpBackAction(TopUpScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.pointList.clearItems();
        ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
        this.owner.overlay = null;
    }
}
