package unnamed;

final class ReturnHomeAction implements Action {

    /**
     * Goes back from the owning contact screen, not from whichever screen is current.
     */
    public final void execute() {
        ScreenManager.getInstance().goBack(owner);
    }

    ReturnHomeAction(ContactPickScreen contactPickScreen) {
        owner = contactPickScreen;
    }

    private final ContactPickScreen owner;
}
