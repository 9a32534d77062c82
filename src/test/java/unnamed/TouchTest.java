package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import core.AppDriver;
import core.CanvasHost;

/** Taps and drags: a menu cell, the footer's thirds, a list row and a scrolled list. */
public class TouchTest {
	@Test
	public void tapsAndDragsDriveTheScreens() throws Exception {
		AppDriver.startToMainMenu();
		int footerY = CanvasHost.getCanvas().screenHeight - 5;
		// the second cell of the menu's first row: the results book
		int width = CanvasHost.getCanvas().screenWidth;
		AppDriver.tap(width / 2, AppDriver.screen().header.getHeight() + 50);
		AppDriver.waitForScreen(ResultsBookScreen.class);
		ItemScreen book = AppDriver.screen();
		ListPanel list = (ListPanel) AppDriver.field(book, "resultList");
		final Vector rows = (Vector) AppDriver.field(list, "items");
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return rows.size() > 1;
			}
		});
		// a drag upwards scrolls the list; the row then tapped is selected
		AppDriver.tap(width / 2, list.y + 10);
		int before = ((Integer) AppDriver.field(list, "targetScroll")).intValue();
		AppDriver.drag(width / 2, footerY - 40, list.y + 5);
		assertTrue(((Integer) AppDriver.field(list, "targetScroll")).intValue() < before);
		BaseCanvas second = (BaseCanvas) rows.elementAt(1);
		for (int i = 0; i < 5 && second.y > list.y + list.height - 20; i++) {
			AppDriver.drag(width / 2, footerY - 40, list.y + 5);
			AppDriver.frames(5);
		}
		AppDriver.tap(width / 2, Math.max(second.y, list.y) + 5);
		assertEquals(new Integer(1), AppDriver.field(list, "selectedIndex"));
		// the footer's left third is "Trở lại"
		AppDriver.tap(20, footerY);
		AppDriver.waitForScreen(MainMenuScreen.class);
		// the right third is "Exit": its question comes up
		AppDriver.tap(width - 10, footerY);
		assertEquals("Hủy", AppDriver.screen().popup.rightCommand.label);
	}
}
