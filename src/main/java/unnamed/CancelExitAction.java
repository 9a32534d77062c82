package unnamed;

final class CancelExitAction implements Action {
    private final ExitConfirmAction action;

    CancelExitAction(ExitConfirmAction action) {
        this.action = action;
    }

    /**
     * Closes the popup on the screen held by the exit action.
     */
    public final void execute() {
        // Đặt popup của màn hình hiện tại thành null để đóng nó
        ExitConfirmAction.getScreen(action).popup = null;
    }
}
