package unnamed;

/** Something a command, a dialog option or a popup runs. */
public interface Action {
	void execute();
}
