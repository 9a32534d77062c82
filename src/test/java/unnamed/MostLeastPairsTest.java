package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import core.AppDriver;

/** "Cặp về nhiều nhất-ít nhất": four tables and two lines; the draws field is kept within 10..365. */
public class MostLeastPairsTest {
	@BeforeClass
	public static void start() throws Exception {
		AppDriver.startToMainMenu();
	}

	private static MostLeastScreen open() throws Exception {
		AppDriver.openMenuCell(4);
		AppDriver.waitForScreen(MostLeastScreen.class);
		return (MostLeastScreen) AppDriver.screen();
	}

	/** "Thống kê", then the rows of the four tables once the answer is in. */
	private static Vector[] ask(final MostLeastScreen s) throws Exception {
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				try {
					return AppDriver.field(s, "listD") != null && s.overlay == null;
				} catch (Exception e) {
					return false;
				}
			}
		});
		AppDriver.frames(1);
		Vector[] rows = new Vector[4];
		for (int t = 0; t < 4; t++) {
			rows[t] = (Vector) AppDriver.field(AppDriver.field(s, "list" + "ABCD".charAt(t)), "rows");
		}
		return rows;
	}

	private static String text(MostLeastScreen s, String label) throws Exception {
		return (String) AppDriver.field(AppDriver.field(AppDriver.field(s, label), "layout"), "text");
	}

	/** The draws a table of most often special-prize endings counts: at most 4 counts, all shown, for 10 draws. */
	private static int specials(Vector rows) {
		int n = 0;
		for (int i = 0; i < rows.size(); i++) {
			DateInfo row = (DateInfo) rows.elementAt(i);
			n += Integer.parseInt(row.getName()) * (row.getDetail().length() + 2) / 4;
		}
		return n;
	}

	@Test
	public void tenDrawsGiveFourTablesAndTwoLines() throws Exception {
		AppDriver.credit(1);
		MostLeastScreen s = open();
		assertEquals("10", s.header2.getValue());
		Vector[] rows = ask(s);
		assertEquals(10, specials(rows[0]));
		for (int t = 1; t < 4; t++) {
			assertTrue(rows[t].size() > 0 && rows[t].size() <= 5);
		}
		// each line ends with the numbers the stand-in sent, if any
		String numbers = "ngày:(\\d\\d(, \\d\\d)*)?</color>";
		assertTrue(text(s, "summaryLabel1").matches(".*>Giải đặc bi.t: các cặp không về trong 365 " + numbers));
		assertTrue(text(s, "summaryLabel2").matches(".*>Tất cả các giải: các cặp không về trong 365 " + numbers));
		assertEquals(0, AppDriver.server.getAccount(AppState.sender).balance);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}

	@Test
	public void drawsKeptWithinTenAndThreeSixtyFiveAndEmptyGetsANotice() throws Exception {
		AppDriver.credit(2);
		MostLeastScreen s = open();
		AppDriver.press(AppDriver.CLEAR);
		AppDriver.press(AppDriver.CLEAR);
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertTrue(s.popup instanceof InfoDialog);
		assertEquals("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê", AppDriver.field(s.popup, "body"));
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertEquals(2, AppDriver.server.getAccount(AppState.sender).balance);

		AppDriver.type("5");
		ask(s);
		assertEquals("10", s.header2.getValue());
		AppDriver.press(AppDriver.CLEAR);
		AppDriver.press(AppDriver.CLEAR);
		AppDriver.type("400");
		Vector[] rows = ask(s);
		assertEquals("365", s.header2.getValue());
		// of 365 draws the most often special-prize ending came 5 times or more
		assertTrue(Integer.parseInt(((DateInfo) rows[0].elementAt(0)).getName()) > 4);
		assertEquals(0, AppDriver.server.getAccount(AppState.sender).balance);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}
}
