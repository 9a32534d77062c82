package unnamed;

/** Represents something the client can execute. */
public final class SoftKey {

	/** The command label. */
	public String label;

	/** The object that processes this event. */
	public Action listener;

	/**
	 * Constructor.
	 *
	 * @param label
	 *            The command label
	 * @param listener
	 *            The handler to call
	 */
	public SoftKey(String label, Action listener) {
		this.label = label;
		// Both fields are public and can be reassigned after construction.
		this.listener = listener;
	}

}
