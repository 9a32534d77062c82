package unnamed;

/**
 * Action that does nothing.
 */
final class NoOpAction implements Action {

	/** Constructor. */
	NoOpAction(MenuScreen menu) {
	}

	/** Does nothing. */
	public final void execute() {
	}

}
