package unnamed;

final class ShowStatsAction implements Action {
    private final PredictionResultScreen screen;

    ShowStatsAction(PredictionResultScreen screen) {
        this.screen = screen;
    }

    /** Asks for the bridges over the number of days typed; a blank field shows a notice instead. */
    public final void execute() {
        if (screen.dateInput.getValue().trim().length() == 0) {
            screen.showNotice("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê");
            return;
        }
        // The field holds at most two digits, so the day count fits a byte.
        ServerClient.getInstance().requestBridgePrediction(AppState.currentRegion.getValue(),
                (byte) Integer.parseInt(screen.dateInput.getValue().trim()));
    }
}
