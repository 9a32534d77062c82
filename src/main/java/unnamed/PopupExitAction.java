/*
 * Clears the current screen's popup, then calls destroyImpl on the default KuixMIDlet.
 */
package unnamed;

import core.KuixMIDlet;

final class PopupExitAction implements Action {

	PopupExitAction(HelpPanel panel) {
	}

	public final void execute() {
		ScreenManager.currentScreen.popup = null;
		KuixMIDlet.getDefault().destroyImpl();
	}
}
