package unnamed;

final class OpenSubmenuAction
implements Action {
    /**
     * The parent is not used.
     */
    OpenSubmenuAction(ParentScreen parent) {
    }

    /**
     * Each run builds and shows a new StatisticsMenu.
     */
    public final void run() {
        StatisticsMenu menu = new StatisticsMenu();
        Navigator.getInstance();
        Navigator.showScreen(menu);
    }
}
