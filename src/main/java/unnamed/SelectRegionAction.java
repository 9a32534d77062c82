package unnamed;

/** Makes sure a region is selected and goes back. */
final class SelectRegionAction implements Action {

	/**
	 * Constructor.
	 *
	 * @param screen
	 *            The parent screen
	 */
	SelectRegionAction(ProvinceScreen screen) {
	}

	/** Makes sure a region is selected and goes back. */
	public final void execute() {

		// If the user didn't select any item, fall back to the first
		if (AppState.currentRegion == null) {

			// After this, currentRegion is never null, so later readers need not check it.
			AppState.currentRegion = new ItemInfo("Mi\u1ec1n B\u1eafc", "MB", true,(byte) 0);
		}
		RmsStorage.saveConfig();
		// Go back from the current screen
		ScreenManager.getInstance().goBack(ScreenManager.currentScreen);
	}

}
