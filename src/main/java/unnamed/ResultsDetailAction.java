package unnamed;

final class ResultsDetailAction implements Action {
    private final PredictionResultScreen screen;

    ResultsDetailAction(PredictionResultScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        showDetail(screen.resultsPanel.getSelectedCell());
    }

    /**
     * Opens the pair results for the cell's number, then asks for them. No cell, or a cell without
     * a number, does nothing. The number goes to AppState.selectedPair, which the new screen's title
     * shows.
     */
    static void showDetail(ActionItem cell) {
        if (cell == null || cell.getEntry().getName().length() == 0) {
            return;
        }
        NamedShortList entry = cell.getEntry();
        AppState.selectedPair = entry.getName();
        PairResultScreen detail = new PairResultScreen();
        ScreenManager.getInstance();
        ScreenManager.showScreen(detail);
        ServerClient.getInstance().requestBridgeDetail(AppState.currentRegion.getValue(), entry.getName(), entry.getValues(), entry.getKind());
    }
}
