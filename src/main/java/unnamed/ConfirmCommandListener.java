/*
 * Handles the commands of a text box editor. On the "Đồng ý" command it copies the box's string
 * into the input field. For any command it then dismisses the field and makes the shared canvas
 * current again.
 */
package unnamed;

import core.CanvasHost;
import core.KuixMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class ConfirmCommandListener implements CommandListener {
	private final TextBox textBox;
	private final InputField inputField;
	
	ConfirmCommandListener(InputField inputField, TextBox textBox) {
		this.inputField = inputField;
		this.textBox = textBox;
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command.getLabel().equals("Đồng ý")) {
			this.inputField.setText(this.textBox.getString());
			// Mode 2 is reset only after a confirmed edit; any other command leaves the mode as it
			// was.
			if (InputField.getMode(this.inputField) == 2)
				InputField.resetMode(this.inputField);

			System.out.println(InputField.describe(this.inputField));
		}

		this.inputField.dismiss();
		KuixMIDlet.getDefault().getDisplay().setCurrent(CanvasHost.getCanvas());
		// Full-screen mode is set only after the canvas has been made current again.
		CanvasHost.getCanvas().setFullScreenMode(true);
	}
}
