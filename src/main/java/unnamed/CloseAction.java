package unnamed;

final class CloseAction implements Action {
	private final DrawLookupScreen screen;

	CloseAction(DrawLookupScreen screen) {
		this.screen = screen;
	}

	/**
	 * Refreshes the list before going back, then clears the selected date.
	 */
	public final void execute() {
		DrawLookupScreen.refreshList(this.screen);
		ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
		this.screen.selectedDate = null;
	}
}
