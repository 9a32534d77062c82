package unnamed;

import javax.microedition.lcdui.Graphics;

/** Wraps an InputField and draws a border around it. */
public final class TextInputItem extends BaseCanvas {

	/** The text editor. */
	private InputField editor;

	/**
	 * Constructor.
	 *
	 * @param str
	 *            The default text
	 * @param modifier
	 *            The input mode
	 * @param constraints
	 *            The input constraints
	 * @param parent
	 *            The owner of this widget
	 */
	public TextInputItem(String str, int modifier, int constraints, ListItemHandler parent) {

		// Create the input field
		this.editor = new InputField(str, modifier, constraints);

		// Initialize the widget size
		this.height = this.editor.height = Resources.mediumFont.getLineHeight() + 4;

		this.editor.listener = this;
		// Editor x is a starting offset; setPosition later places the editor 3 pixels right of
		// this item.
		this.editor.x = 5;

		// Use the editor's right command
		this.rightCommand = this.editor.rightCommand;

		// Set the command
		this.editor.listener = parent;

	}

	/** Gets the text the user entered. */
	public final String getText() {
		return this.editor.getText();
	}

	/**
	 * Sets the text entered.
	 *
	 * @param value
	 *            The new text
	 */
	public final void setText(String value) {
		this.editor.setText(value);
	}

	/**
	 * Pass widths onto the editor.
	 *
	 * @param width
	 *            The widget width
	 */
	public final void setWidth(int width) {
		super.setWidth(width);
		// The editor takes three quarters of the item width, e.g. 240 gives 180.
		this.editor.setWidth(width * 3 / 4);
	}

	/**
	 * Pass clipping region onto the editor.
	 *
	 * @param left
	 *            The left edge
	 * @param top
	 *            The top edge
	 * @param clipRight
	 *            The right edge
	 * @param clipBottom
	 *            The bottom edge
	 */
	public final void setClipBounds(int left, int top, int clipRight, int clipBottom) {
		this.editor.setClipBounds(left, top, clipRight, clipBottom);
		// Keeps the editor's clip in step with this item's; the editor is updated first.
		super.setClipBounds(left, top, clipRight, clipBottom);
	}

	/**
	 * Update the clipRight.
	 *
	 * @param clipRight
	 *            The new clipRight
	 */
	public final void setClipRight(int clipRight) {
		this.editor.setClipRight(clipRight);
		super.setClipRight(clipRight);
	}

	/**
	 * Update the clipBottom.
	 *
	 * @param clipBottom
	 *            The new clipBottom
	 */
	public final void setClipBottom(int clipBottom) {
		this.editor.setClipBottom(clipBottom);
		super.setClipBottom(clipBottom);
	}

	/**
	 * Sets the position of this editor.
	 *
	 * @param x
	 *            The x position
	 * @param y
	 *            The y position
	 */
	public final void setPosition(int x, int y) {

		// Move it a little to right for padding
		this.editor.setPosition(x + 3, y);
		// The editor stays 3 pixels right of this item on every reposition.
		super.setPosition(x, y);

	}

	/**
	 * Moves the editor in a vertical direction.
	 *
	 * @param deltaY
	 *            The amount to move along the Y axis
	 */
	public final void moveY(int deltaY) {
		this.editor.moveY(deltaY);
		// Both are shifted by the same delta, which keeps the 3-pixel offset.
		super.moveY(deltaY);
	}

	/**
	 * Draw a box around the edit field
	 *
	 * @param g
	 *            The graphics context
	 */
	public final void paint(Graphics g) {

		// Draw the editor
		this.editor.paint(g);

		// Draw the box around it
		if (this.isFocused()) {
			// Border colour follows this item's focus, not the editor's.
			g.setColor(this.getSelectedBorderColor());
		} else {
			g.setColor(this.getBorderColor());
		}
		// The border uses the editor's bounds, so it follows the 3-pixel offset and the
		// three-quarter width.
		g.drawRect(this.editor.x, this.editor.y, this.editor.width, this.editor.height);

	}

	/**
	 * Passes the leave event to the editor and syncs its focus state with
	 * this item.
	 */
	public final void onLeave() {
		this.editor.onLeave();
		this.editor.setFocused(this.isFocused());
	}

	/**
	 * Intercepts the fields traversal commands.
	 *
	 * @param keyCode
	 *            The keycode
	 * @return True if the event was handled
	 */
	public final boolean handleKey(int keyCode) {

		// Pass all but key up and key down through
		if ((keyCode != 13) && (keyCode != 12)) {

			// Let the ListItem handle it before the editor does
			if (keyCode == 16 && this.middleCommand != null) {
				// Fire runs the item's command first, then still goes on to the editor.
				this.middleCommand.listener.execute();
			}
			// The editor's result decides whether the key counts as handled.
			return this.editor.handleKey(keyCode);

		} else {
			this.editor.setFocused(false);
			// Up and down take focus away from the editor and are reported as handled.
			return true;
		}

	}

	/**
	 * Passes pointer input to the editor: a tap opens the phone's editor on the text.
	 *
	 * @param pointerState
	 *            The pointer state
	 * @return True if the event was handled
	 */
	public final boolean handlePointer(int[] pointerState) {
		return this.editor.handlePointer(pointerState);

	}

}
