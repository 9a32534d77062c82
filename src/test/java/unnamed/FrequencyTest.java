/*
 * Opens the frequency screen from main menu cell 3 in one app started once for the class, and each
 * test returns to the main menu at its end. The first test asks with the default 10 draws and
 * waits for the table to fill. It then checks the counts, the layout heights before and after a
 * new layout, and that the one credit was spent. The second test empties the field and then enters
 * 3, checking each notice, that no rows appear and that the credit stays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import core.AppDriver;
import core.CanvasHost;

/** "Tần suất": how often each number 00-99 came in the last draws; empty or below 4 gets a notice. */
public class FrequencyTest {
	@BeforeClass
	public static void start() throws Exception {
		AppDriver.startToMainMenu();
	}

	private static FrequencyScreen open() throws Exception {
		AppDriver.openMenuCell(3);
		AppDriver.waitForScreen(FrequencyScreen.class);
		return (FrequencyScreen) AppDriver.screen();
	}

	@Test
	public void tenDrawsGiveTheTableOfAllNumbers() throws Exception {
		AppDriver.credit(1);
		FrequencyScreen s = open();
		assertEquals("10", s.inputField.getValue());
		assertEquals("Thống kê", s.rightCommand.label);
		// The rows Vector is taken before asking, so the wait polls the same object that the
		// answer fills.
		final Vector rows = (Vector) AppDriver.field(AppDriver.field(s, "resultTable"), "rows");
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return rows.size() == 100;
			}
		});
		// ten MB sheets of 27 numbers: 270 lô in all
		int sum = 0;
		for (int n = 0; n < 100; n++) {
			DateInfo row = (DateInfo) rows.elementAt(n);
			// Names are zero-padded to two digits: row 7 is "07" and row 42 is "42".
			assertEquals((n < 10 ? "0" : "") + n, row.getName());
			assertTrue(row.getDetail().endsWith(" (lần)"));
			// The count is the text before the first space, so "5 (lần)" adds 5.
			sum += Integer.parseInt(row.getDetail().substring(0, row.getDetail().indexOf(' ')));
		}
		assertEquals(270, sum);
		// the list scrolls over its one table: the title band and 21 px a row, also when laid out again
		TableView table = (TableView) AppDriver.field(s, "resultTable");
		ListPanel list = (ListPanel) AppDriver.field(s, "menuList");
		assertEquals(24 + 21 * 100, table.height);
		// With 100 rows the table is 24 + 2100 = 2124 px high, and the list's total is one more,
		// 2125.
		assertEquals(new Integer(1 + table.height), AppDriver.field(list, "totalHeight"));
		// Resizing to the current size forces a new layout without changing the dimensions.
		AppDriver.resize(CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
		assertEquals(24 + 21 * 100, table.height);
		assertEquals(new Integer(1 + table.height), AppDriver.field(list, "totalHeight"));
		assertEquals(0, AppDriver.server.getAccount(AppState.sender).balance);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}

	@Test
	public void emptyOrBelowFourGetsANoticeAndCostsNothing() throws Exception {
		AppDriver.credit(1);
		FrequencyScreen s = open();
		AppDriver.press(AppDriver.CLEAR);
		AppDriver.press(AppDriver.CLEAR);
		assertEquals("", s.inputField.getValue());
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertTrue(s.popup instanceof InfoDialog);
		assertEquals("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê", AppDriver.field(s.popup, "body"));
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.type("3");
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertTrue(s.popup instanceof InfoDialog);
		assertEquals("Số lần thống kê cần lớn hơn 3", AppDriver.field(s.popup, "body"));
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertEquals(0, ((Vector) AppDriver.field(AppDriver.field(s, "resultTable"), "rows")).size());
		assertEquals(1, AppDriver.server.getAccount(AppState.sender).balance);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}
}
