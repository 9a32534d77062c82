package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.AppDriver;

/** The start against the server: the first-run question, then the main menu. */
public class MainMenuTest {
	@Test
	public void defaultRegionLeadsToTheMainMenu() throws Exception {
		AppDriver.startToMainMenu();
		MainMenuScreen menu = (MainMenuScreen) AppDriver.screen();
		ItemGrid grid = (ItemGrid) AppDriver.field(menu, "menuGrid");
		assertEquals(9, grid.getItemCount());
		assertEquals(new Integer(0), AppDriver.field(grid, "selectedIndex"));
		AppDriver.press(AppDriver.RIGHT);
		assertEquals(new Integer(1), AppDriver.field(grid, "selectedIndex"));
		assertTrue(((String) AppDriver.field(menu.header, "text")).startsWith("XS Miền Bắc"));
		assertEquals("Menu", menu.leftCommand.label);
		assertEquals("Exit", menu.rightCommand.label);
		assertEquals("MB", AppState.currentRegion.getValue());
	}
}
