package unnamed;

import core.KuixMIDlet;

final class ExitAction3 implements Action {

	ExitAction3(HelpPanel panel) {
	}

	public final void execute() {
		ScreenManager.currentScreen.popup = null;
		// The popup is cleared before destroyImpl is called.
		KuixMIDlet.getDefault().destroyImpl();
	}
}
