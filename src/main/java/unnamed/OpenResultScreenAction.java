package unnamed;

final class OpenResultScreenAction
implements Action {
    OpenResultScreenAction(MainMenuAction parent) {
    }

    public final void run() {
        // The screen is shown before the version check request is sent.
        OpenResultScreen screen = new OpenResultScreen();
        Navigator.getInstance();
        Navigator.showScreen(screen);
        ServerClient client = ServerClient.getInstance();
        client.sendVersionCheck();
    }
}
