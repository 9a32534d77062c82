package unnamed;

/**
 * Refreshes the book screen's list, goes back from the current screen, then clears the selected
 * date.
 */
final class ResultsBookBackAction implements Action {
	private final ResultsBookScreen screen;

	ResultsBookBackAction(ResultsBookScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		ResultsBookScreen.refreshList(this.screen);
		ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
		this.screen.selectedDate = null;
	}
}
