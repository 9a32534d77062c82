package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.BeforeClass;
import org.junit.Test;

import core.AppDriver;

/** "Soi cầu": bridges of 3 days, "Chi tiết" on both grids, asked again for 5 days; no coins, no data. */
public class BridgePredictionTest {
	@BeforeClass
	public static void start() throws Exception {
		AppDriver.startToMainMenu();
		// on 15/03/2024 the number 00 (the first cell) has a bridge of 3 days in both grids
		ZoneId zone = ZoneId.systemDefault();
		AppDriver.server.setClock(Clock.fixed(LocalDateTime.of(2024, 3, 15, 20, 0).atZone(zone).toInstant(), zone));
	}

	private static PredictionResultScreen open() throws Exception {
		AppDriver.openMenuCell(2);
		AppDriver.waitForScreen(PredictionResultScreen.class);
		return (PredictionResultScreen) AppDriver.screen();
	}

	private static ActionItem cell(WrapPanel panel, int i) throws Exception {
		return (ActionItem) ((java.util.Vector) AppDriver.field(panel, "cells")).elementAt(i);
	}

	/**
	 * Fire on the focused grid's selected cell: the pair results, legend then newest sheet first;
	 * the bridge's digits on sheet {@code from} make the number. Then back.
	 */
	private static VersionInfo detail(String number, int from) throws Exception {
		AppDriver.press(AppDriver.FIRE);
		AppDriver.waitForScreen(PairResultScreen.class);
		PairResultScreen d = (PairResultScreen) AppDriver.screen();
		assertEquals("Kết quả theo cầu cặp " + number + " - XS Miền Bắc", AppDriver.field(d.header, "text"));
		final java.util.Vector items = (java.util.Vector) AppDriver.field(d.resultList, "items");
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return items.size() == 5;
			}
		});
		assertTrue(items.elementAt(0) instanceof TextLabel);
		VersionInfo newest = ((ResultPanel) items.elementAt(1)).getResult();
		assertEquals("15/03/2024", newest.getTitle());
		VersionInfo sheet = ((ResultPanel) items.elementAt(from)).getResult();
		assertTrue(sheet.getMessage().startsWith("Cầu cho số " + number + "."));
		assertTrue(java.util.Arrays.toString(sheet.getOptions()).indexOf("<b>") >= 0);
		assertEquals("Trở lại", d.leftCommand.label);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(PredictionResultScreen.class);
		return newest;
	}

	@Test
	public void bridgesDetailsAndDaysTyped() throws Exception {
		AppDriver.credit(10);
		final PredictionResultScreen s = open();
		assertEquals("Cầu Miền Bắc", AppDriver.field(s.header, "text"));
		assertEquals("3", s.dateInput.getValue());
		java.util.Vector list = (java.util.Vector) AppDriver.field(AppDriver.field(s, "resultList"), "items");
		assertEquals(3, list.size());
		assertTrue(list.elementAt(0) == s.resultsPanel && list.elementAt(2) == s.calcPanel);
		assertTrue(list.elementAt(1) instanceof TextLabel);
		assertEquals("Kết quả", ((java.util.Vector) AppDriver.field(s.resultsPanel, "items")).elementAt(0));
		assertEquals(100, ((java.util.Vector) AppDriver.field(s.calcPanel, "cells")).size());
		assertEquals("00", cell(s.resultsPanel, 0).getEntry().getName());
		assertEquals("Chi tiết", s.resultsPanel.middleCommand.label);
		// 00 came on the newest day (its ending red there), from the bridge on the day before
		VersionInfo newest = detail("00", 2);
		assertTrue(java.util.Arrays.toString(newest.getOptions()).indexOf("<r>00</r>") >= 0);

		// down the grid and past the disclaimer to the second grid
		for (int i = 0; i < 40 && s.focusedItem() == AppDriver.field(s, "resultList")
				&& ((Integer) AppDriver.field(AppDriver.field(s, "resultList"), "selectedIndex")).intValue() != 2; i++) {
			AppDriver.press(AppDriver.DOWN);
		}
		assertEquals(new Integer(2), AppDriver.field(AppDriver.field(s, "resultList"), "selectedIndex"));
		// right along the grid to the next number that has a bridge
		int at = ((Integer) AppDriver.field(s.calcPanel, "selectedIndex")).intValue();
		while (cell(s.calcPanel, at).getEntry().getName().length() == 0) {
			AppDriver.press(AppDriver.RIGHT);
			at++;
		}
		assertEquals(new Integer(at), AppDriver.field(s.calcPanel, "selectedIndex"));
		detail(cell(s.calcPanel, at).getEntry().getName(), 1);

		// up to the days field: "Thống kê" asks again for the days typed
		for (int i = 0; i < 40 && s.focusedItem() != s.dateInput; i++) {
			AppDriver.press(AppDriver.UP);
		}
		assertEquals("Thống kê", s.middleCommand.label);
		AppDriver.press(AppDriver.CLEAR);
		AppDriver.type("5");
		final WrapPanel before = s.resultsPanel;
		AppDriver.press(AppDriver.FIRE);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return s.resultsPanel != before && s.overlay == null;
			}
		});
		assertEquals(5, cell(s.resultsPanel, 0).getEntry().getKind());
		assertEquals(10 - 4, AppDriver.server.getAccount(AppState.sender).balance);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}

	/** The one test of a paid request without coins: the stand-in's status 4 gives only the notice. */
	@Test
	public void withoutCoinsOnlyTheNotice() throws Exception {
		AppDriver.credit(0);
		final PredictionResultScreen s = open();
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return s.popup instanceof InfoDialog;
			}
		});
		assertEquals("Tài khoản của quý khách không đủ để sử dụng dịch vụ này,vui lòng vào mục tài khỏan để nạp thêm coin",
				AppDriver.field(s.popup, "body"));
		assertNull(s.resultsPanel);
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertNull(s.popup);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}
}
