package unnamed;

import static org.junit.Assert.assertEquals;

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
	}
}
