package unnamed;

import core.KuixMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * One-line text field. While focused, typed characters are appended and the clear key (typed
 * code 8) deletes the last one. "Nhập" or a tap opens the phone's own editor on the text.
 */
public final class InputField extends Panel {
	private String text;
	private int maxSize;
	private int constraints;
	private boolean focused;
	/** 0 no editor open, 1 editor opened by the command, 2 editor opened by a tap. */
	private int mode;
	
	/**
	 * Constraints 1 allows digits only.
	 */
	public InputField(String text, int maxSize, int constraints) {
		this.maxSize = maxSize;
		this.constraints = constraints;
		this.setText(text);
		this.rightCommand = new SoftKey("Nhập", new ContinueAction(this));
	}
	
	public final String getText() {
		return this.text;
	}
	
	/** Text longer than maxSize is cut. */
	public final void setText(String text) {
		this.text = text.length() > this.maxSize ? text.substring(0, this.maxSize) : text;
	}
	
	public final void setFocused(boolean focused) {
		this.focused = focused;
	}
	
	/** Opens the editor from the "Nhập" command. */
	public final void submit() {
		this.openEditor(1);
	}
	
	/** Opens the editor from a tap. */
	public final void activate() {
		this.openEditor(2);
	}
	
	/** The editor is closed; the next tap or command may open it again. */
	public final void dismiss() {
		this.mode = 0;
	}
	
	static int getMode(InputField field) {
		return field.mode;
	}
	
	/**
	 * A field opened by a tap takes the keypad focus once its text is confirmed; its owner's
	 * onLeave resets that focus, so it holds for one frame only.
	 */
	static void resetMode(InputField field) {
		field.mode = 0;
		field.focused = true;
	}
	
	static String describe(InputField field) {
		return "InputField: " + field.text;
	}
	
	/** Only one editor at a time: the taps and presses that follow the first are ignored. */
	private void openEditor(int how) {
		if (this.mode != 0)
			return;
		
		TextBox box = new TextBox("Nhập", this.text, this.maxSize, this.constraints == 1 ? TextField.NUMERIC : TextField.ANY);
		this.mode = how;
		box.addCommand(new Command("Đồng ý", Command.OK, 1));
		box.addCommand(new Command("Hủy", Command.CANCEL, 2));
		box.setCommandListener(new ConfirmCommandListener(this, box));
		KuixMIDlet.getDefault().getDisplay().setCurrent(box);
	}
	
	public final void onLeave() {
	}
	
	/**
	 * A typed character (code above 18) is appended while focused and fits; code 8 deletes the
	 * last one. Other key slots are left to the screen (true).
	 */
	public final boolean handleKey(int keyCode) {
		if (keyCode == 8) {
			if (this.focused && this.text.length() > 0)
				this.text = this.text.substring(0, this.text.length() - 1);
			return false;
		}
		
		if (keyCode <= 18)
			return true;
		
		if (this.focused && this.text.length() < this.maxSize && (this.constraints != 1 || (keyCode >= '0' && keyCode <= '9')))
			this.text += (char) keyCode;
		return false;
	}
	
	public final boolean handlePointer(int[] event) {
		if (event[0] == Constants.EVENT_PRESS)
			this.activate();
		return true;
	}
	
	/**
	 * The text, cut from the front when too wide, is centred vertically, with a blinking caret
	 * while focused. Drawing stays inside the field and the clip set by the owner, if any.
	 */
	public final void paint(Graphics g) {
		int top = this.y;
		int bottom = this.y + this.height;
		if (this.clipBottom > this.clipTop) {
			top = Math.max(top, this.clipTop);
			bottom = Math.min(bottom, this.clipBottom);
		}
		if (bottom <= top)
			return;
		
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.setClip(this.x, top, this.width, bottom - top);
		g.setColor(16777215);
		g.fillRect(this.x, this.y, this.width, this.height);
		
		String shown = this.text;
		while (shown.length() > 0 && Resources.mediumFont.measureWidth(shown) > this.width - 6)
			shown = shown.substring(1);
		
		int textX = this.x + 2;
		int textY = this.y + (this.height - Resources.mediumFont.getLineHeight()) / 2;
		Resources.mediumFont.drawText(g, shown, textX, textY, 0, 0, 0, false);
		if (this.focused && (++this.tick & 8) == 0) {
			int caretX = textX + Resources.mediumFont.measureWidth(shown) + 1;
			g.setColor(0);
			g.drawLine(caretX, textY, caretX, textY + Resources.mediumFont.getLineHeight() - 1);
		}
		
		g.setClip(cx, cy, cw, ch);
	}
}
