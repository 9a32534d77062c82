package unnamed;

final class OpenResultScreenAction
implements Action {
    OpenResultScreenAction(MainMenuAction parent) {
    }

    public final void execute() {
        // The screen is shown before the province list is asked for.
        ProvinceScreen screen = new ProvinceScreen();
        ScreenManager.getInstance();
        ScreenManager.showScreen(screen);
        ServerClient client = ServerClient.getInstance();
        client.requestProvinceList();
    }
}
