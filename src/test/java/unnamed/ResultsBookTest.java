/*
 * Opens the results book from main menu cell 1 in an app shared by both tests, with the server
 * clock fixed at 20:00 today. The first test checks the seven days ending today, then retypes a
 * date 20 days back and views it. The second empties the field and expects a notice while the list
 * stays unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import core.AppDriver;

/** "Sổ kết quả": up to 7 drawn days ending on the date in the field, newest first. */
public class ResultsBookTest {
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	@BeforeClass
	public static void start() throws Exception {
		AppDriver.startToMainMenu();
		// today after the 19:15 draw of Miền Bắc
		ZoneId zone = ZoneId.systemDefault();
		// A fixed clock keeps the server at 20:00 today for the whole class, so today's sheet
		// counts as drawn.
		AppDriver.server.setClock(Clock.fixed(LocalDate.now().atTime(20, 0).atZone(zone).toInstant(), zone));
	}

	static void openBook() throws Exception {
		AppDriver.openMenuCell(1);
		AppDriver.waitForScreen(ResultsBookScreen.class);
	}

	/**
	 * Ten CLEARs cover the ten characters of a dd/MM/yyyy date, and then each character of the new
	 * text is pressed as its own key.
	 */
	static void retype(String text) throws Exception {
		for (int i = 0; i < 10; i++) {
			AppDriver.pressBriefly(AppDriver.CLEAR);
		}
		for (int i = 0; i < text.length(); i++) {
			AppDriver.pressBriefly(text.charAt(i));
		}
	}

	/** The titles of the days listed, checked to be 7 days ending on the given one. */
	static void assertSevenDaysEndingOn(LocalDate last) throws Exception {
		Vector panels = (Vector) AppDriver.field(AppDriver.field(AppDriver.screen(), "resultList"), "items");
		assertEquals(7, panels.size());
		for (int i = 0; i < 7; i++) {
			VersionInfo day = ((ResultPanel) panels.elementAt(i)).getResult();
			// Entry i is i days before the last day, so entry 0 is that day and entry 6 is six
			// days earlier.
			assertEquals(last.minusDays(i).format(DAY), day.getTitle());
			assertEquals(8, day.getOptions().length);
		}
	}

	@Test
	public void todayThenATypedDate() throws Exception {
		openBook();
		assertEquals("Sổ kết quả XS Miền Bắc", AppDriver.field(AppDriver.screen().header, "text"));
		assertEquals(LocalDate.now().format(DAY), ((TextInputItem) AppDriver.field(AppDriver.screen(), "dateField")).getText());
		assertSevenDaysEndingOn(LocalDate.now());

		LocalDate other = LocalDate.now().minusDays(20);
		retype(other.format(DAY));
		assertEquals("Xem", AppDriver.screen().middleCommand.label);
		AppDriver.press(AppDriver.FIRE);
		AppDriver.waitForScreen(ResultsBookScreen.class);
		assertSevenDaysEndingOn(other);

		assertEquals("Trở lại", AppDriver.screen().leftCommand.label);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}

	@Test
	public void anEmptyDateGetsTheNotice() throws Exception {
		openBook();
		retype("");
		AppDriver.press(AppDriver.FIRE);
		InfoDialog notice = (InfoDialog) AppDriver.screen().popup;
		assertEquals("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê", AppDriver.field(notice, "body"));
		// The rejected date leaves today's list in place.
		assertSevenDaysEndingOn(LocalDate.now());
		// The right key dismisses the notice.
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertEquals(null, AppDriver.screen().popup);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}
}
