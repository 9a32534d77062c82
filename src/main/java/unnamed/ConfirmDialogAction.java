package unnamed;

/** Confirms the owner's dialog. */
final class ConfirmDialogAction implements Action {

	/** The parent screen. */
	private final ItemScreen owner;

	/**
	 * Constructor.
	 *
	 * @param owner
	 *            Parent screen
	 */
	ConfirmDialogAction(ItemScreen owner) {
		this.owner = owner;
	}

	/**
	 * Confirms the dialog.
	 */
	public final void execute() {
		this.owner.confirmDialog();
	}

}
