/*
 * Starts the app at 16:45 and opens the live screen from main menu cell 0, reading its status text
 * and its shown sheet through the helpers below. It first sees Miền Bắc before its draw. It then
 * uses the screen's Menu to pick a province of kind 1 that is marked selected, and reopens the
 * screen to find it polling. Last, it moves the server's clock past the draw and waits for the
 * full result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import core.AppDriver;

/** "Trực tiếp": before the draw the last drawn day; in the draw's 30 minutes polling until today's whole sheet. */
public class LiveDrawTest {
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	static String status() throws Exception {
		return (String) AppDriver.field(AppDriver.field(AppDriver.screen(), "resultPanel"), "text");
	}

	static VersionInfo shown() throws Exception {
		return ((ResultPanel) AppDriver.field(AppDriver.screen(), "userResult")).getResult();
	}

	/** The province the province list's cursor is on. */
	static ItemInfo highlighted() throws Exception {
		Object list = AppDriver.field(AppDriver.screen(), "regionList");
		int group = ((Integer) AppDriver.field(list, "selectedIndex")).intValue();
		// selectedIndex picks the region group, and that group's own cursor gives the province.
		return ((SelectableList) ((java.util.Vector) AppDriver.field(list, "items")).elementAt(group)).currentItem();
	}

	@Test
	public void beforeTheDrawThenLiveUntilTheWholeSheet() throws Exception {
		// 16:45: Miền Bắc draws at 19:15, Miền Trung drew at 16:30
		AppDriver.startToMainMenuAt(LocalTime.of(16, 45));
		AppDriver.openMenuCell(0);
		AppDriver.waitForScreen(LiveDrawScreen.class);
		assertEquals("Trường thuật trực tiếp XS Miền Bắc", AppDriver.field(AppDriver.screen().header, "text"));
		assertEquals("Chưa tới giờ mở thưởng XS Miền Bắc", status());
		VersionInfo last = shown();
		// Before the draw the screen shows the last drawn day, which is yesterday.
		assertEquals(LocalDate.now().minusDays(1).format(DAY), last.getTitle());
		assertEquals(8, last.getOptions().length);
		assertEquals(5, last.getOptions()[0].length());
		assertEquals("Menu", AppDriver.screen().leftCommand.label);
		assertEquals("Trở lại", AppDriver.screen().rightCommand.label);

		// Menu → Chọn tỉnh thành: a Miền Trung province that draws today
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.press(AppDriver.FIRE);
		AppDriver.waitForScreen(ProvinceScreen.class);
		// Moves down one item at a time until both conditions hold on the highlighted province.
		while (highlighted().getKind() != 1 || !highlighted().isSelected()) {
			AppDriver.pressBriefly(AppDriver.DOWN);
		}
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(LiveDrawScreen.class);
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitForScreen(MainMenuScreen.class);
		AppDriver.openMenuCell(0);
		AppDriver.waitForScreen(LiveDrawScreen.class);
		assertTrue(status(), status().startsWith("Đang cập nhập"));
		final String today = LocalDate.now().format(DAY);
		VersionInfo live = shown();
		assertEquals(today, live.getTitle());
		// Mid-draw the sheet has nine rows, and the ninth stays "..." until the special prize
		// comes in.
		assertEquals(9, live.getOptions().length);
		assertEquals("...", live.getOptions()[8]);

		// the draw ends: the next poll brings the whole sheet, special prize last
		AppDriver.server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.between(LocalTime.now(), LocalTime.of(17, 0, 30))));
		// Polls every 100 ms for at most 300 rounds, about 30 seconds.
		for (int i = 0; i < 300 && !status().startsWith("Kết quả"); i++) {
			Thread.sleep(100);
		}
		assertEquals("Kết quả đã quay của ngày " + today, status());
		assertTrue(shown().isNumericOptions());
		assertEquals(6, shown().getOptions()[8].length());
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}
}
