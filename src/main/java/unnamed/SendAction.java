package unnamed;

final class SendAction implements Action {

	private final HelpPanel panel;

	/**
	 * Constructor.
	 *
	 * @param panel
	 *            The panel holding the message
	 */
	SendAction(HelpPanel panel) {
		this.panel = panel;
	}

	/** Closes the popup and sends the message in the background. */
	public final void execute() {

		// The popup closes at once; the send and its notice follow later on a new thread.
		ScreenManager.currentScreen.popup = null;

		// Send on a separate thread
		new Thread(new SendMessageTask(this.panel)).start();

	}
}
