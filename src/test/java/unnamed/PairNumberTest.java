/*
 * Opens the pair screen from main menu cell 6 in an app started once for the class; each test
 * credits one and ends back on the main menu. The default "00" and a typed "7" are asked through
 * ask, which waits for the four-item answer. An emptied field must raise the notice without
 * spending the credit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import core.AppDriver;

/** "Cặp số": the number's two titled tables; "7" asks for "07"; an empty number gets a notice. */
public class PairNumberTest {
	@BeforeClass
	public static void start() throws Exception {
		AppDriver.startToMainMenu();
	}

	private static PairNumberScreen open() throws Exception {
		AppDriver.openMenuCell(6);
		AppDriver.waitForScreen(PairNumberScreen.class);
		return (PairNumberScreen) AppDriver.screen();
	}

	/** "Thống kê", then the list once it holds the answer. */
	private static Vector ask() throws Exception {
		// Emptying the list first means a size of 4 can only come from this answer.
		final Vector items = (Vector) AppDriver.field(AppDriver.field(AppDriver.screen(), "itemList"), "items");
		items.removeAllElements();
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				// The answer is a title, a table, a title and a table.
				return items.size() == 4;
			}
		});
		return items;
	}

	private static String text(Object title) throws Exception {
		// A title's text is the first entry of its laid-out lines.
		return ((Vector) AppDriver.field(title, "lines")).elementAt(0).toString();
	}

	@Test
	public void defaultNumberGivesTwoTitledTables() throws Exception {
		AppDriver.credit(1);
		PairNumberScreen s = open();
		assertEquals("00", s.tabBar.getValue());
		assertEquals("Thống kê", s.rightCommand.label);
		Vector items = ask();
		assertTrue(text(items.elementAt(0)).startsWith("Lô 00 về gần nhất"));
		assertTrue(items.elementAt(1) instanceof TableView);
		assertTrue(text(items.elementAt(2)).startsWith("Giải ĐB đuôi 00"));
		assertTrue(items.elementAt(3) instanceof TableView);
		// One credit in and one query made, so the balance falls to 0.
		assertEquals(0, AppDriver.server.getAccount(AppState.sender).balance);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}

	@Test
	public void oneDigitIsAskedWithALeadingZero() throws Exception {
		AppDriver.credit(1);
		open();
		AppDriver.press(AppDriver.CLEAR);
		// Two CLEARs empty the two-digit field, and the typed "7" is sent as "07".
		AppDriver.press(AppDriver.CLEAR);
		AppDriver.type("7");
		assertTrue(text(ask().elementAt(0)).startsWith("Lô 07 về gần nhất"));
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}

	@Test
	public void emptyNumberGetsTheNoticeAndCostsNothing() throws Exception {
		AppDriver.credit(1);
		PairNumberScreen s = open();
		AppDriver.press(AppDriver.CLEAR);
		AppDriver.press(AppDriver.CLEAR);
		assertEquals("", s.tabBar.getValue());
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertTrue(s.popup instanceof InfoDialog);
		assertEquals("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê", AppDriver.field(s.popup, "body"));
		assertEquals(1, AppDriver.server.getAccount(AppState.sender).balance);
		// The right key closes the notice, and then the left key goes back.
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}
}
