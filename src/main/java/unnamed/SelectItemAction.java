/*
 * Stores the list's current item as the current region, then runs whatever action the current
 * screen's left soft key holds.
 */
package unnamed;

final class SelectItemAction
implements Action {
    private final SelectableList panel;

    SelectItemAction(SelectableList panel) {
        this.panel = panel;
    }

    public final void execute() {
        AppState.currentRegion = this.panel.currentItem();
        ((ItemScreen)ScreenManager.currentScreen).leftCommand.listener.execute();
    }
}
