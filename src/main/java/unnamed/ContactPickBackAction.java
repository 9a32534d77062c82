/*
 * When executed, asks the ScreenManager singleton to go back from the owning ContactPickScreen.
 */
package unnamed;

final class ContactPickBackAction implements Action {

    public final void execute() {
        ScreenManager.getInstance().goBack(owner);
    }

    ContactPickBackAction(ContactPickScreen contactPickScreen) {
        owner = contactPickScreen;
    }

    private final ContactPickScreen owner;
}
