package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * What the canvas calls on the screen it shows: paint, keys, pointer events and a new layout.
 */
public interface Paintable {
	void paint(Graphics g);

	void handleKeys(boolean[] keyState, boolean[] invokeEvent, int[] singlePress);

	void handlePointer(int[] event);

	void update();
}
