package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** Sliding panel that shows guide text and can send a request. */
public final class HelpPanel extends SlidingPanel {

	/** Display mode; 1 gives an exit command instead of cancel. */
	private int mode = 0;

	/** The lines of text to display. */
	private Vector lines = new Vector();

	/** The message body. */
	private java.lang.String bodyText;

	/**
	 * Sent as the first argument to sendMessage, with bodyText as the second.
	 */
	private java.lang.String heading;

	/**
	 * Constructor.
	 *
	 * @param rule
	 *            The record holding the heading, mode, body and guide text
	 */
	public HelpPanel(StringRecord rule) {
		this.heading = rule.getText();
		this.mode = rule.getFlags();
		this.bodyText = rule.getLabel();

		// Wrap the String to fit the guide
		this.lines = Resources.smallFont.wrap(rule.getHint(), core.CanvasHost.getCanvas().screenWidth - 10);
		// Wrapped lines plus the medium-font heading plus 5, e.g. 4 lines at 15 and a heading of
		// 18 give 83.
		this.height = this.lines.size() * Resources.smallFont.getLineHeight() + Resources.mediumFont.getLineHeight() + 5;
		this.width = core.CanvasHost.getCanvas().screenWidth;
		// Places the panel so its bottom sits one pixel above the footer image.
		this.y = core.CanvasHost.getCanvas().screenHeight - this.height - Resources.footerImage.getHeight() - 1;

		// Compute height and create left and right command
		this.height = this.lines.size() * Resources.smallFont.getLineHeight() + Resources.mediumFont.getLineHeight() + 5;
		this.leftCommand = new SoftKey("G\u1eedi", new SendAction(this));
		// Mode 1 makes the right command call destroyImpl instead of only closing the popup.
		if (mode == 1) {
			this.rightCommand = new SoftKey("Tho\u00e1t", new PopupExitAction(this));
		} else {
			this.rightCommand = new SoftKey("H\u1ee7y", new ClosePopupAction(this));
		}
		this.panelColor = 0xffffff;
	}

	/**
	 * Does nothing when focus is lost.
	 */
	public final void onLeave() {
	}

	/**
	 * Reports every key as handled.
	 */
	public final boolean handleKey(int keyCode) {
		return true;
	}

	/**
	 * Draws a list of wrapped lines in the panel.
	 *
	 * @param g
	 *            The graphics context
	 */
	final void paintContent(Graphics g) {

		g.setColor(0x774900);
		g.fillRect(this.x + 3, this.slideY + 1, this.width - 6, Resources.mediumFont.getLineHeight());
		Resources.mediumFont.drawText(g, "H\u01b0\u1edbng d\u1eabn", 5, this.slideY + 1, 0, 0xffffff, 0, false);

		// Draw the lines
		for (int i = 0; i < this.lines.size(); i++) {
			// Lines start 4 pixels below the heading bar and step by one small-font height.
			Resources.smallFont.drawText(g, (java.lang.String) this.lines.elementAt(i), 5, this.slideY + Resources.mediumFont.getLineHeight() + 4 + i * Resources.smallFont.getLineHeight(), 0, 0x000000, 0, false);
		}

	}

	/**
	 * Handles pointer events.
	 *
	 * @return Always true
	 */
	public final boolean handlePointer(int[] pointerState) {
		return true;
	}

	/**
	 * Static accessors used by SendMessageTask to read the message fields.
	 */
	static java.lang.String getHeading(HelpPanel panel) {
		return panel.heading;
	}

	static java.lang.String getBodyText(HelpPanel panel) {
		return panel.bodyText;
	}

}
