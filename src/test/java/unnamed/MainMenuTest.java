package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.AppDriver;

/** The start against the server: the first-run question, then the main menu. */
public class MainMenuTest {
	@Test
	public void defaultRegionLeadsToTheMainMenu() throws Exception {
		AppDriver.startToMainMenuAt(java.time.LocalTime.of(19, 0));
		MainMenuScreen menu = (MainMenuScreen) AppDriver.screen();
		ItemGrid grid = (ItemGrid) AppDriver.field(menu, "menuGrid");
		assertEquals(9, grid.getItemCount());
		assertEquals(new Integer(0), AppDriver.field(grid, "selectedIndex"));
		AppDriver.press(AppDriver.RIGHT);
		assertEquals(new Integer(1), AppDriver.field(grid, "selectedIndex"));
		// a quarter of an hour before the 19:15 draw, counting down (the app adds 15 s to the server's clock)
		String header = (String) AppDriver.field(menu.header, "text");
		assertTrue(header, header.matches("XS Miền Bắc còn 00:1[45]:\\d\\d"));
		assertEquals("Menu", menu.leftCommand.label);
		assertEquals("Exit", menu.rightCommand.label);
		assertEquals("MB", AppState.currentRegion.getValue());
	}
}
