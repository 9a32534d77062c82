package unnamed;

final class RefreshAction implements Action {
	private final DrawLookupScreen screen;

	RefreshAction(DrawLookupScreen screen) {
		this.screen = screen;
	}

	/**
	 * When run, passes the screen to DrawLookupScreen.submitDate.
	 */
	public final void execute() {
		DrawLookupScreen.submitDate(this.screen);
	}
}
