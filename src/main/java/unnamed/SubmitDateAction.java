package unnamed;

final class SubmitDateAction implements Action {
	private final ResultsBookScreen screen;

	SubmitDateAction(ResultsBookScreen screen) {
		this.screen = screen;
	}

	/**
	 * When run, passes the screen to ResultsBookScreen.submitDate.
	 */
	public final void execute() {
		ResultsBookScreen.submitDate(this.screen);
	}
}
