package unnamed;

/** Hides the owner's dialog. */
final class HideDialogAction implements Action {

	/** The parent screen. */
	private final ItemScreen owner;

	/**
	 * Constructor.
	 *
	 * @param owner
	 *            Parent screen
	 */
	HideDialogAction(ItemScreen owner) {
		this.owner = owner;
	}

	/** Hides the dialog. */
	public final void execute() {
		// Always acts on the owner given at construction, not on the current screen.
		this.owner.hideDialog();
	}

}
