package unnamed;

final class OpenAppAction implements Action {

	private final ImageLabelItem source;

	/**
	 * Constructor.
	 *
	 * @param source
	 *            The item that holds the text and caption
	 */
	OpenAppAction(ImageLabelItem source) {
		this.source = source;
	}

	/** Opens a menu screen for the item. */
	public final void execute() {

		// The current popup and dialog are dismissed before the new screen is opened.
		ScreenManager.currentScreen.popup = null;
		ScreenManager.currentScreen.hideDialog();
		// Fetch the item's entry
		LabeledValue entry = new LabeledValue(source.text, "", "");

		// Fetch the next screen to show
		MenuScreen screen = new MenuScreen(entry);

		// Show the screen
		ScreenManager.getInstance().showScreen(screen);

		// Add the caption text
		screen.addWidget(new ScrollableText(this.source.caption, null));
	}

}
