package unnamed;

final class CalcDetailAction implements Action {
    private final PredictionResultScreen screen;

    CalcDetailAction(PredictionResultScreen screen) {
        this.screen = screen;
    }

    /**
     * As ResultsDetailAction, for the cell chosen in the calculated panel.
     */
    public final void execute() {
        ResultsDetailAction.showDetail(screen.calcPanel.getSelectedCell());
    }
}
