/*
 * Builds a screen with a title banner above a scrolling list panel. setAccountLines later fills
 * the list with one label per string, and the right soft key runs AccountInfoBackAction.
 */
package unnamed;

import java.util.Vector;

/**
 * This class shows lines of account information.
 */
public final class AccountInfoScreen extends ItemScreen {
	
	ListPanel accountList;

	/** Constructor. */
	public AccountInfoScreen() {

		// Set the title
		int topY = 0;
		this.header = new ResultBanner((byte) 100);
		this.header.setText("Th\u00f4ng tin t\u00e0i Kho\u1ea3n");
		this.addItem(this.header);
		topY += this.header.getHeight();
		
		// The list starts below the banner. Its height is the screen height minus the banner
		// height and the footer image height, so the list ends above the footer.
		this.accountList = new ListPanel(0, topY, core.CanvasHost.getCanvas().screenWidth, core.CanvasHost.getCanvas().screenHeight - topY - Resources.footerImage.getHeight());
		
		this.accountList.setScrollStep(30);
		this.accountList.setScrollbarWidth(7);
		this.accountList.setBaseAccel(6);
		this.accountList.setSelectedFillColor(0x8c0000);		
		this.backgroundColor=0x8c0000;
		this.accountList.setSelectedBorderColor(0x8c0000);
		this.accountList.setFillColor(0x8c0000);
		this.accountList.setBorderColor(0x8c0000);
		
		this.addItem(this.accountList);
		
		isSelectable(this.accountList);
		this.rightCommand = new SoftKey("Tr\u1edf l\u1ea1i", new AccountInfoBackAction(this));

	}

	/**
	 * Adds one label per line to the account list.
	 *
	 * @param lines
	 *            The text lines to show
	 */
	public final void setAccountLines(Vector lines) {
		
		int[] COLORS = { 0x03a9ff, 0x0993db, 0x919191, 0xbfbfbf, 0xeceaea, 0xeceaea };
		
		for (int i = 0; i < lines.size(); i++) {
			// Every element must be a String, or the cast throws ClassCastException. Labels are
			// appended, so repeated calls add to lines already shown.
			String txt = (String) lines.elementAt(i);
			LabelItem line = new LabelItem(txt, (byte) 0); 
			line.setColors(COLORS);
			this.accountList.addItem(line);
		}
	}

}
