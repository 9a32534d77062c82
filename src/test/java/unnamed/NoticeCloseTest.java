package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.AppDriver;

/** The server's notice on the main menu: "Đóng" closes it. */
public class NoticeCloseTest {
	@Test
	public void closeDismissesTheNotice() throws Exception {
		NoticeTest.startWithNotice();
		AppDriver.press(AppDriver.SOFT_LEFT);
		assertNull(AppDriver.screen().popup);
		assertTrue(AppDriver.screen() instanceof MainMenuScreen);
	}
}
