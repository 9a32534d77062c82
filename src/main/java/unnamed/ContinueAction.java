/*
 * Soft-key action that submits its input field when executed.
 */
package unnamed;

final class ContinueAction implements Action {
	private final InputField inputField;
	
	ContinueAction(InputField inputField) {
		this.inputField = inputField;
	}

	public final void execute() {
		this.inputField.submit();
	}
}
