package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import core.AppDriver;

/**
 * Menu → "Chọn tỉnh thành": the provinces grouped by region, "Chọn" keeps the highlighted one; the
 * live screen's Menu opens the same list, and its "Trở lại" keeps the province.
 */
public class ProvinceListTest {
	@Test
	public void menuListChoosesAProvinceAndTheLiveScreenMenuOpensIt() throws Exception {
		AppDriver.startToMainMenu();
		AppDriver.press(AppDriver.SOFT_LEFT);
		assertEquals("Chọn tỉnh thành", ((String[]) AppDriver.field(AppDriver.field(AppDriver.screen(), "dialogMenu"), "options"))[0]);
		AppDriver.press(AppDriver.FIRE);
		ListPanel groups = ProvinceChoiceTest.waitForProvinceList();
		Vector lists = (Vector) AppDriver.field(groups, "items");
		assertEquals("Miền Bắc", AppDriver.field(lists.elementAt(0), "title"));
		assertEquals("Miền Trung", AppDriver.field(lists.elementAt(1), "title"));
		assertEquals("Miền Nam", AppDriver.field(lists.elementAt(2), "title"));
		// Miền Bắc draws every day: drawn in red.
		assertTrue(((SelectableList) lists.elementAt(0)).currentItem().isSelected());
		for (int i = 0; i < 17; i++) { // Miền Bắc 1, Miền Trung 14, then Miền Nam's third
			AppDriver.pressBriefly(AppDriver.DOWN);
		}
		AppDriver.press(AppDriver.SOFT_LEFT); // "Chọn"
		AppDriver.waitForScreen(MainMenuScreen.class);
		assertEquals("Cà Mau", AppState.currentRegion.getName());

		AppDriver.openMenuCell(0);
		AppDriver.waitForScreen(LiveDrawScreen.class);
		assertEquals("Trường thuật trực tiếp XS Cà Mau", AppDriver.field(AppDriver.screen().header, "text"));
		AppDriver.press(AppDriver.SOFT_LEFT); // Menu
		AppDriver.press(AppDriver.FIRE); // "Chọn tỉnh thành"
		groups = ProvinceChoiceTest.waitForProvinceList();
		// dragged up until Miền Nam's title bar lies across the list's bottom edge: it is cut there
		SelectableList south = (SelectableList) ((Vector) AppDriver.field(groups, "items")).elementAt(2);
		int bottom = groups.y + groups.height;
		AppDriver.drag(groups.x + 20, bottom - 5, bottom - 5 - (south.y - (bottom - 10)));
		AppDriver.frames(5);
		assertTrue(south.y > bottom - 22 && south.y < bottom);
		assertTrue(AppDriver.paintedBottom(south) <= south.clipBottom);
		AppDriver.press(AppDriver.SOFT_RIGHT); // "Trở lại"
		AppDriver.waitForScreen(LiveDrawScreen.class);
		assertEquals("CM", AppState.currentRegion.getValue());
	}
}
