/*
 * Goes back from the current screen, shows a new prize statistics screen, and then requests
 * special prize data from the server.
 */
package unnamed;

final class ShowPrizeListAction implements Action {
    ShowPrizeListAction(SpecialPrizeStatsScreen screen) {
    }

    public final void execute() {
        ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
        PrizeStatsScreen statsScreen = new PrizeStatsScreen();
        ScreenManager.showScreen(statsScreen);
        ServerClient.getInstance().requestSpecialPrize();
    }
}
