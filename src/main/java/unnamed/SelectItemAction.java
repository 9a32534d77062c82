package unnamed;

final class SelectItemAction
implements Action {
    private final ItemSelectScreen panel;

    SelectItemAction(ItemSelectScreen panel) {
        this.panel = panel;
    }

    public final void run() {
        // Stores the chosen item as the region, then runs the current screen's left command. That
        // screen must be an ItemScreen with a leftCommand.
        Session.currentRegion = this.panel.currentItem();
        ((ItemScreen)Navigator.currentScreen).leftCommand.action.run();
    }
}
