/*
 * Drives the app from the main menu into the special-prize calendar with the server clock fixed
 * and three coins credited. It checks the calendar's 30 days and its two soft keys, switches to
 * the list view and compares its first row with the calendar's newest day. It then goes back
 * through both screens to the main menu and checks that the account balance ends at zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Vector;

import org.junit.Test;

import core.AppDriver;

/** "Giải đặc biệt": the calendar of the last 30 MB special prizes, the list view and back. */
public class SpecialPrizeTest {
	@Test
	public void calendarSwitchesToTheListAndBack() throws Exception {
		AppDriver.startToMainMenu();
		ZoneId zone = ZoneId.systemDefault();
		// The clock is fixed at 20:00 on 15/03/2024 so that the newest day is that date, and 30
		// consecutive days back reach 15/02/2024: 2024 has a 29 February, giving 15 days in
		// February plus 15 in March.
		AppDriver.server.setClock(Clock.fixed(LocalDateTime.of(2024, 3, 15, 20, 0).atZone(zone).toInstant(), zone));
		AppDriver.credit(3);
		AppDriver.openMenuCell(5);
		AppDriver.waitForScreen(SpecialPrizeStatsScreen.class);
		// The calendar's private "days" vector is read by reflection through the screen's
		// "prizeList" field, since the test cannot reach it directly.
		final Vector days = (Vector) AppDriver.field(AppDriver.field(AppDriver.screen(), "prizeList"), "days");
		assertEquals(30, days.size());
		PrizeDay newest = (PrizeDay) days.firstElement();
		assertEquals("15/03/2024", newest.getLabel());
		assertEquals(5, newest.getValue().length());
		// the oldest day, 15/02/2024, is a Thursday: three blank cells before it
		assertEquals("15/02/2024", ((PrizeDay) days.lastElement()).getLabel());
		assertEquals(3, ((PrizeDay) days.lastElement()).getCount());
		assertEquals("Trở lại", AppDriver.screen().leftCommand.label);
		assertEquals("Đổi hiển thị", AppDriver.screen().rightCommand.label);

		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitForScreen(PrizeStatsScreen.class);
		Vector rows = (Vector) AppDriver.field(AppDriver.field(AppDriver.screen(), "resultHolder"), "rows");
		assertEquals(30, rows.size());
		// The list view must show the same special prize for its first row as the calendar's
		// newest day, so both views order their days newest first.
		assertEquals(newest.getValue(), ((PrizeDay) rows.firstElement()).getValue());
		assertEquals(4, ((PrizeDay) rows.firstElement()).getCount());
		assertEquals("Trở lại", AppDriver.screen().rightCommand.label);

		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(SpecialPrizeStatsScreen.class);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
		// After the 3 coins credited above, the balance must be 0 on returning to the main menu.
		assertEquals(0, AppDriver.server.getAccount(AppState.sender).balance);
	}
}
