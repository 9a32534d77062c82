package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A panel that slides vertically towards its target position.
 */
public abstract class SlidingPanel extends Panel {

	/** The current animated Y position. */
	int slideY = core.CanvasHost.getCanvas().screenHeight * 3 / 2;

	/** Fill color. */
	int panelColor = 0x000000;

	/** Constructor: Creates a sliding panel. */
	public SlidingPanel() {
		this.width = core.CanvasHost.getCanvas().screenWidth;
		// Target y is screenHeight / 2, while slideY starts at screenHeight * 3 / 2. Each paint halves the gap, e.g.
		// 160 against 480 gives 320, 240, 200 and so on, settling at 161 once integer division
		// yields 0.
		this.y = core.CanvasHost.getCanvas().screenHeight / 2;
	}

	/**
	 * Paints the panel.
	 *
	 * @param g
	 *            The graphics context
	 */
	public final void paint(Graphics g) {

		// Slide towards the goal y position
		this.slideY += (this.y - this.slideY) / 2;

		// Draw the background
		g.setClip(this.x, this.slideY, this.width + 1, this.height + 2);
		g.setColor(this.panelColor);
		g.fillRect(this.x, this.slideY, this.width, this.height + 2);

		// Draw the border
		g.setColor(0xff206294);
		g.drawRect(this.x + 2, this.slideY - 1, this.width - 4, this.height + 1);
		g.drawRect(this.x + 1, this.slideY, this.width - 4, this.height);

		// Draw the contents
		this.paintContent(g);

	}

	/**
	 * Called after the background and border, so subclasses draw on top, relative to slideY.
	 */
	abstract void paintContent(Graphics g);

}
