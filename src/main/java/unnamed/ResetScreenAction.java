/*
 * Clears the current screen's popup, then hides its dialog; the dialog argument isn't stored.
 */
package unnamed;

final class ResetScreenAction implements Action {

	ResetScreenAction(InfoDialog dialog) {
	}

	public final void execute() {
		ScreenManager.currentScreen.popup = null;
		ScreenManager.currentScreen.hideDialog();
	}
}
