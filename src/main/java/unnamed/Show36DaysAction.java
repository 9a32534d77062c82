/*
 * Requests the lookup grid with 36 from the shared ServerClient, then sets running on the screen
 * given at construction.
 */
package unnamed;

final class Show36DaysAction
implements Action {
    private final LookupGridScreen screen;

    /**
     * Keeps the screen only so execute can set its running flag.
     */
    Show36DaysAction(LookupGridScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        ServerClient client = ServerClient.getInstance();
        // Sends request 36 and sets running. Show100DaysAction sends 100.
        client.requestLookupGrid(36);
        this.screen.running = true;
    }
}
