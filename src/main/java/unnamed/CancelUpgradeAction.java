package unnamed;

final class CancelUpgradeAction implements Action {
    CancelUpgradeAction(ResponseParser parser) {
    }

    /**
     * Only the current screen's popup is cleared; the parser is unused.
     */
    public final void execute() {
        // Thiết lập popup của màn hình hiện tại về null để đóng nó
        ScreenManager.currentScreen.popup = null;
    }
}
