package unnamed;

import core.KuixMIDlet;

/**
 * Ignores the screen it receives. Running it destroys the MIDlet.
 */
final class ExitAction2 implements Action {

	ExitAction2(SplashScreen screen) {
	}

	public final void execute() {
		KuixMIDlet.getDefault().destroyImpl();
	}
}
