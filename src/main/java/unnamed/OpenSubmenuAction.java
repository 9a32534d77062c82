package unnamed;

final class OpenSubmenuAction
implements Action {
    /**
     * The parent is not used.
     */
    OpenSubmenuAction(LiveDrawMenuAction parent) {
    }

    /**
     * Each run builds and shows a new GuideScreen.
     */
    public final void execute() {
        GuideScreen menu = new GuideScreen();
        ScreenManager.getInstance();
        ScreenManager.showScreen(menu);
    }
}
