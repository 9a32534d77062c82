package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import core.AppDriver;

/** A new screen size lays the shown screens out again, footer included. */
public class ResizeTest {
	@Test
	public void resizedScreenIsLaidOutAgain() throws Exception {
		AppDriver.startToMainMenu();
		ItemScreen menu = AppDriver.screen();
		AppDriver.resize(320, 240);
		assertEquals(320, menu.header.width);
		BottomBarWidget footer = (BottomBarWidget) AppDriver.field(menu, "pointerHandler");
		assertEquals(240 - footer.height, ((Integer) AppDriver.field(footer, "barY")).intValue());
		assertEquals(320, Resources.footerImage.getWidth());
		// on a lower screen the labels of the menu's middle row lie across the grid's bottom edge:
		// they are cut there (its background, drawn by drawRGB, which the emulator does not clip,
		// stays above the edge)
		AppDriver.resize(240, 200);
		ItemGrid grid = (ItemGrid) AppDriver.field(menu, "menuGrid");
		Vector cells = (Vector) AppDriver.field(grid, "items");
		LotoCell cut = (LotoCell) cells.elementAt(4);
		assertTrue(cut.y + Resources.focusImage.getHeight() + 18 <= grid.y + grid.height && cut.y + cut.height > grid.y + grid.height);
		assertTrue(AppDriver.paintedBottom(cut) <= grid.y + grid.height);
	}
}
