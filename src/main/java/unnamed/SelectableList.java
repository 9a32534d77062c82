package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A scrollable canvas that displays a list of items and allows one item
 * to be selected.
 */
public final class SelectableList extends BaseCanvas {

	/** The list of items. */
	private Vector items = new Vector();

	/** The title. */
	private String title;

	/** The index of the currently selected item. */
	private int selectedIndex = 0;

	/** Width of the name column. */
	private int nameColumnWidth;

	/** Width of the value column. */
	private int valueColumnWidth;

	/**
	 * Set during paint when the highlighted row is within 30 pixels of the clip bottom; handleKey
	 * returns it after moving down.
	 */
	private boolean canScrollDown;

	/**
	 * Set during paint when the highlighted row starts less than 35 pixels below the clip top;
	 * handleKey returns it after moving up.
	 */
	private boolean canScrollUp = false;

	/**
	 * Constructor.
	 *
	 * @param entries
	 *            List of entries
	 * @param title
	 *            The title
	 */
	public SelectableList(Vector entries, String title) {

		// Compute the height of the canvas
		this.height = 22; // title
		// The vector is copied, not shared. Each item adds one small-font row to the height, e.g.
		// 3 items at 15 pixels give 22 + 45 = 67.
		for (int i = 0; i < entries.size(); i++) {
			this.items.addElement(entries.elementAt(i));
			this.height += Resources.smallFont.getLineHeight();
		}

		// Save the title
		this.title = title;
		this.leftCommand = new SoftKey("Ch\u1ecdn", new SelectItemAction(this));

	}

	/**
	 * Splits the width between the name and value columns in proportion to
	 * the widths of two sample texts.
	 *
	 * @param width
	 *            The display width
	 */
	public final void setWidth(int width) {

		// Let it do its thing.
		super.setWidth(width);

		// Set the width of the two columns.
		this.nameColumnWidth = Resources.mediumFont.measureWidth("\u0110i\u1ec7n to\u00e1n 1-2-3");
		this.valueColumnWidth = Resources.mediumFont.measureWidth("K123");
		// Splits the width in the ratio of the two sample widths, e.g. samples of 90 and 30 on a
		// 240-pixel width give 180 and 60; the value column takes the remainder, so the two always
		// sum to width.
		this.nameColumnWidth = (this.nameColumnWidth * this.width) / (this.nameColumnWidth + this.valueColumnWidth);
		this.valueColumnWidth = this.width - this.nameColumnWidth;

	}

	/**
	 * Paint the canvas.
	 *
	 * @param g
	 *            Graphics context
	 */
	public final void paint(Graphics g) {

		// Draw the items
		int yPos = this.y;
		g.setClip(this.clipLeft, this.clipTop, this.clipRight - this.clipLeft, this.clipBottom - this.clipTop);
		// The title bar is a fixed 22 pixels and is drawn only if it overlaps the clip.
		if (yPos + 22 > this.clipTop && yPos < this.clipBottom) {
			g.setColor(0xffa71d);
			g.fillRect(this.x, yPos, this.width, 22);
			Resources.mediumFont.drawText(g, this.title, this.x + 5, yPos, 0, 0x6d4300, 0, false);
		}
		// Item rows start just below the 22-pixel title bar.
		yPos += 22;
		for (int i = 0; i < this.items.size(); i++) {

			// Only draw if this item is visible
			if (yPos + 22 > this.clipTop && yPos < this.clipBottom) {

				// Switch to our clipping rectangle
				g.setClip(this.clipLeft, this.clipTop, this.clipRight - this.clipLeft, this.clipBottom - this.clipTop);

				// Get this item
				ItemInfo item = (ItemInfo) this.items.elementAt(i);

				// The selected item is highlighted
				boolean selected = (i == this.selectedIndex) && this.isFocused();
				// The highlight is shown only while the list has focus.
				if (selected) {
					g.setColor(0xfbf9b3);
					g.fillRect(this.x, yPos, this.width, Resources.smallFont.getLineHeight());
					// Each column gets its own clip so a long name cannot run into the value
					// column; the full clip is restored at the start of every visible row.
					g.setClip(this.x, yPos, this.nameColumnWidth, Resources.smallFont.getLineHeight());
					Resources.mediumFont.drawText(g, item.getName(), this.x + 5, yPos, 0, 0x1d4dff, 0, false);
					g.setClip(this.x + this.nameColumnWidth, yPos, this.valueColumnWidth, Resources.smallFont.getLineHeight());
					Resources.mediumFont.drawText(g, item.getValue(), this.x + 5 + this.nameColumnWidth, yPos, 0, 0x1d4dff, 0, false);

					// Update scroll arrow flags
					if (yPos + 30 >= this.clipBottom) {
						canScrollDown = true;
					} else {
						canScrollDown = false;
					}
					if (yPos - 35 < this.clipTop) {
						canScrollUp = true;
					} else {
						canScrollUp = false;
					}
				} else {
					g.setColor(0xffffff);
					g.fillRect(this.x, yPos, this.nameColumnWidth, Resources.smallFont.getLineHeight());
					g.setColor(0xd8d8d6);
					g.fillRect(this.x + this.nameColumnWidth, yPos, this.valueColumnWidth, Resources.smallFont.getLineHeight());
					// Items flagged by isSelected are drawn in red through setColor and the short
					// drawText instead of the drawText that takes a colour.
					if (!item.isSelected()) {
						g.setClip(this.x, yPos, this.nameColumnWidth, Resources.smallFont.getLineHeight());
						Resources.smallFont.drawText(g, item.getName(), this.x + 5, yPos, 0, 0x9e881f, 0, false);
						g.setClip(this.x + this.nameColumnWidth, yPos, this.valueColumnWidth, Resources.smallFont.getLineHeight());
						Resources.smallFont.drawText(g, item.getValue(), this.x + 5 + this.nameColumnWidth, yPos, 0, 0x9e881f, 0, false);
					} else {
						g.setClip(this.x, yPos, this.nameColumnWidth, Resources.smallFont.getLineHeight());
						Resources.smallFont.setColor(0xdb0000);
						Resources.smallFont.drawText(g, item.getName(), this.x + 5, yPos);
						g.setClip(this.x + this.nameColumnWidth, yPos, this.valueColumnWidth, Resources.smallFont.getLineHeight());
						Resources.smallFont.drawText(g, item.getValue(), this.x + 5 + this.nameColumnWidth, yPos);
					}

				}

			}

			// Advance to next item
			yPos += Resources.smallFont.getLineHeight();

			// Quit drawing when we get off the bottom
			if (yPos > this.clipBottom) {
				break;
			}

		}

	}

	/**
	 * Gets the currently selected item.
	 *
	 * @return The currently selected item
	 */
	final ItemInfo currentItem() {
		// Throws if the list is empty, because selectedIndex starts at 0.
		return (ItemInfo) this.items.elementAt(this.selectedIndex);
	}

	/**
	 * Handles keypad events.
	 *
	 * @param keyCode
	 *            Key code
	 * @return False if the selection moved without needing to scroll
	 */
	public final boolean handleKey(int keyCode) {

		// Fire button
		if (keyCode == 16) {

			// Select the current item
			AppState.currentRegion = this.currentItem();

			// Run the screen's right command
			ScreenManager.currentScreen.rightCommand.listener.execute();
			return false;

		}

		// Up arrow
		else if (keyCode == 12) {

			// Can't go up past the first item
			if (this.selectedIndex == 0) {
				// At the first item nothing changes and true is returned.
				return true;
			}

			// Point to the previous item
			this.selectedIndex--;
			// Returns the flag from the last paint, so it is true only when the old selection was
			// already near the top.
			return canScrollUp;

		}

		// Down arrow
		else if (keyCode == 13) {

			// Can't go down past the last item
			if (this.selectedIndex == this.items.size() - 1) {
				// At the last item nothing changes and true is returned.
				return true;
			}

			// Point to the next index
			this.selectedIndex++;
			// Returns the flag from the last paint, so it is true only when the old selection was
			// already near the bottom.
			return canScrollDown;

		}

		// Default
		return true;

	}

}
