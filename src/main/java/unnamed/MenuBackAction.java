package unnamed;

/**
 * Releases the screen's data and goes back.
 */
final class MenuBackAction implements Action {

	/** The owning screen. */
	private final MenuScreen menu;

	/**
	 * Constructor.
	 *
	 * @param menu
	 *            The owning screen
	 */
	MenuBackAction(MenuScreen menu) {
		this.menu = menu;
	}

	/** Clears the screen's data and returns to the previous screen. */
	public final void execute() {

		// Clear the cache
		this.menu.list.clearItems();
		// clearItems runs before the list reference is dropped; System.gc is only a hint.
		System.gc();
		this.menu.list = null;
		this.menu.model = null;
		System.gc();

		// Go back to the previous screen
		ScreenManager.getInstance().goBack(this.menu);
		// Cleared only after goBack has been given the menu.
		this.menu.overlay = null;
	}

}
