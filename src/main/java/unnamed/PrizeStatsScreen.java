package unnamed;

import java.util.Vector;

public final class PrizeStatsScreen extends ItemScreen {

	/** The scrolling List Panel. */
	private ListPanel resultList;

	/** Holds the result rows. */
	private ResultListView resultHolder;

	public PrizeStatsScreen() {

		this.header = new ResultBanner((byte) 100);
		this.header.setText("Th\u1ed1ng k\u00ea gi\u1ea3i \u0111\u1eb7c bi\u1ec7t x\u1ed5 s\u1ed1 Mi\u1ec1n B\u1eafc");
		addItem(this.header);

		// Calculate the top y point
		int topY = 0;
		// The list starts 6 pixels below the header.
		topY = topY + (this.header.getHeight() + 6);

		// Starts at x = -1 and is 2 pixels wider than screenWidth, so it overhangs each side by one pixel;
		// its height ends above the footer image.
		this.resultList = new ListPanel(-1, topY, core.CanvasHost.getCanvas().screenWidth + 2, core.CanvasHost.getCanvas().screenHeight - topY - Resources.footerImage.getHeight());
		this.addItem(this.resultList);
		this.resultList.setMinAccel(1);
		this.resultList.setBaseAccel( 5 );
		this.resultList.setScrollStep(20);
		this.resultList.setSelectedFillColor(0x8c0000);
		this.resultList.markEndReached(true); 
		this.backgroundColor = 0x8c0000;
		this.resultList.setSelectedBorderColor(0x8c0000);
		this.resultList.setFillColor(0x8c0000);
		this.resultList.setBorderColor(0x8c0000);		

		isSelectable(this.resultList);
		// Create the command
		if (this.leftCommand == null) {
			// Set here only if nothing earlier has assigned it.
			this.leftCommand = new SoftKey("\u0110\u1ed5i hi\u1ec3n th\u1ecb", new ShowPrizeCalendarAction(this));
		}
		this.rightCommand = new SoftKey("Tr\u1edf l\u1ea1i", new PrizeListBackAction(this));
	}

	/**
	 * Appends the given rows to the result list.
	 *
	 * @param result
	 *            The result to append
	 */
	public final void setResults(Vector result) {

		// Append the result
		if (this.resultHolder == null) {

			// Create the result holder
			this.resultHolder = new ResultListView();

			// Add the item
			this.resultList.addItem(this.resultHolder);

		}
		// Every call appends to the same holder, which is created and added to the list on first
		// use.
		this.resultHolder.addRows(result);
	}

}
