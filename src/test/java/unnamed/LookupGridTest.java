/*
 * Opens the lookup grid from main menu cell 7 and waits for it to load 36 day columns, then sums
 * the newest day's counts. It checks the scroll target after one right and two left presses. It
 * switches to 100 days and back, and expects all three credits to be spent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.AppDriver;

/** "Tra cứu": the grid of 36 days × 00–99, "100 ngày" and "36 ngày" switch, arrows page it. */
public class LookupGridTest {
	/**
	 * Waits until the grid's labels array holds n columns, and counts reflection errors as not yet
	 * loaded.
	 */
	private static int columns(final PairGrid grid, final int n) throws Exception {
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				try {
					return ((String[]) AppDriver.field(grid, "labels")).length == n;
				} catch (Exception e) {
					return false;
				}
			}
		});
		return n;
	}

	@Test
	public void gridSwitchesDaysAndPages() throws Exception {
		AppDriver.startToMainMenu();
		// Three credits pay for three loads: 36 days on opening, then 100 days, then 36 again,
		// which leaves 0.
		AppDriver.credit(3);
		AppDriver.openMenuCell(7);
		AppDriver.waitForScreen(LookupGridScreen.class);
		LookupGridScreen s = (LookupGridScreen) AppDriver.screen();
		PairGrid grid = (PairGrid) AppDriver.field(s, "grid");
		columns(grid, 36);
		String[][] cells = (String[][]) AppDriver.field(grid, "cells");
		assertEquals(100, cells.length);
		// the newest day's sheet of Miền Bắc holds 27 numbers
		int lo = 0;
		for (int r = 0; r < 100; r++) {
			// Column 0 is the newest day, and a null cell counts as 0.
			lo += cells[r][0] == null ? 0 : Integer.parseInt(cells[r][0]);
		}
		assertEquals(27, lo);
		assertTrue(((String) AppDriver.field(s.header, "text")).startsWith("Tra cứu 36 ngày"));

		int x = ((Integer) AppDriver.field(grid, "targetX")).intValue();
		int step = ((Integer) AppDriver.field(grid, "stepX")).intValue();
		AppDriver.press(AppDriver.RIGHT);
		assertEquals(x - step, ((Integer) AppDriver.field(grid, "targetX")).intValue());
		AppDriver.press(AppDriver.LEFT);
		// The second LEFT is already at the start, so targetX stays at x rather than x + step.
		AppDriver.press(AppDriver.LEFT);
		assertEquals(x, ((Integer) AppDriver.field(grid, "targetX")).intValue());

		assertEquals("100 ngày", s.middleCommand.label);
		AppDriver.press(AppDriver.FIRE);
		columns(grid, 100);
		assertTrue(((String) AppDriver.field(s.header, "text")).startsWith("Tra cứu 100 ngày"));
		assertEquals("36 ngày", s.leftCommand.label);
		AppDriver.press(AppDriver.SOFT_LEFT);
		columns(grid, 36);
		assertEquals(0, AppDriver.server.getAccount(AppState.sender).balance);

		assertEquals("Trở lại", s.rightCommand.label);
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}
}
