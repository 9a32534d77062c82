/*
 * Exits by calling destroyImpl on the default MIDlet; the screen is ignored.
 */
package unnamed;

import core.KuixMIDlet;

final class SplashExitAction implements Action {

	SplashExitAction(SplashScreen screen) {
	}

	public final void execute() {
		KuixMIDlet.getDefault().destroyImpl();
	}
}
