package unnamed;

final class Show100DaysAction
implements Action {
    private final LookupGridScreen screen;

    Show100DaysAction(LookupGridScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        ServerClient client = ServerClient.getInstance();
        // Sends request 100 and clears running. Show36DaysAction sends 36 and sets it.
        client.requestLookupGrid(100);
        this.screen.running = false;
    }
}
