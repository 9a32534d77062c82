/*
 * Clears the current screen's popup; the panel argument isn't stored.
 */
package unnamed;

final class ClosePopupAction implements Action {

	ClosePopupAction(HelpPanel panel) {
	}

	public final void execute() {
		ScreenManager.currentScreen.popup = null;
	}
}
