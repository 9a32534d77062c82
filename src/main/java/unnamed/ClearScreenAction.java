/*
 * Clears the current screen's popup, then hides its dialog; the item argument isn't stored.
 */
package unnamed;

final class ClearScreenAction implements Action {

	ClearScreenAction(ImageLabelItem imageLabelItem) {
	}

	public final void execute() {
		ScreenManager.currentScreen.popup = null;
		ScreenManager.currentScreen.hideDialog();
	}

}
