package unnamed;

final class CloseScreenAction implements Action {

	CloseScreenAction(HelpPanel panel) {
	}

	public final void execute() {
		// Only removes the popup; the current screen stays in place.
		ScreenManager.currentScreen.popup = null;
	}
}
