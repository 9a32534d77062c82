package unnamed;

/**
 * A container for a horizontal and a vertical offset.
 */
public final class OffsetHolder {

	/** The horizontal offset. */
	private int offsetX = 0;

	/** The vertical offset. */
	private int offsetY = 0;

	/**
	 * Gets the horizontal offset.
	 *
	 * @return The horizontal offset
	 */
	public final int getOffsetX() {
		return this.offsetX;
	}

	/**
	 * Gets the vertical offset.
	 *
	 * @return The vertical offset
	 */
	public final int getOffsetY() {
		return this.offsetY;
	}

	/**
	 * Sets the horizontal offset.
	 *
	 * @param x
	 *            The horizontal offset
	 */
	public final void setOffsetX(int x) {
		// Both offsets start at 0 and accept any int, including negatives.
		this.offsetX = x;
	}

	/**
	 * Sets the vertical offset.
	 *
	 * @param y
	 *            The vertical offset
	 */
	public final void setOffsetY(int y) {
		this.offsetY = y;
	}

}
