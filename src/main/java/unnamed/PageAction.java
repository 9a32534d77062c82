package unnamed;

/** Confirms the owner's dialog. */
final class PageAction implements Action {

	/** The parent screen. */
	private final ItemScreen owner;

	/**
	 * Constructor.
	 *
	 * @param owner
	 *            Parent screen
	 */
	PageAction(ItemScreen owner) {
		this.owner = owner;
	}

	/**
	 * Confirms the dialog.
	 */
	public final void execute() {
		this.owner.confirmDialog();
	}

}
