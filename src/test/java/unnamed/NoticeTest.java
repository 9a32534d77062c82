/*
 * startWithNotice gives the server a notice before the app starts, waits for it to pop up on the
 * main menu, and checks its title and picture; NoticeCloseTest reuses it. The test here opens the
 * notice's text with the right soft key and returns to the main menu with no popup left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import core.AppDriver;
import server.LotteryServer;

/** A notice from the server on a first run: it slides in on the main menu; "Xem" opens its text. */
public class NoticeTest {
	/** Starts with a notice of a 240×40 picture, up to the main menu showing it. */
	static ImageLabelItem startWithNotice() throws Exception {
		// A blank 240×40 RGB image, encoded to PNG through ImageIO, serves as the notice picture;
		// the bytes are final so the setup class can use them.
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(240, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] image = png.toByteArray();
		AppDriver.start(new AppDriver.ServerSetup() {
			public void setUp(LotteryServer server) {
				server.setNotice("Tin mới", "Kết quả xổ số được cập nhật sớm hơn", image);
			}
		});
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return AppDriver.screen().popup instanceof ImageLabelItem;
			}
		});
		assertTrue(AppDriver.screen() instanceof MainMenuScreen);
		assertEquals("MB", AppState.currentRegion.getValue());
		ImageLabelItem notice = (ImageLabelItem) AppDriver.screen().popup;
		assertEquals("Tin mới", notice.text);
		assertNotNull(AppDriver.field(notice, "image"));
		return notice;
	}

	@Test
	public void viewOpensTheNoticeText() throws Exception {
		startWithNotice();
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitForScreen(MenuScreen.class);
		MenuScreen text = (MenuScreen) AppDriver.screen();
		Vector items = (Vector) AppDriver.field(text.list, "items");
		// The last item of the text list carries the lines of the notice body.
		assertTrue(AppDriver.field(items.lastElement(), "lines").toString().contains("cập nhật sớm"));
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitForScreen(MainMenuScreen.class);
		assertNull(AppDriver.screen().popup);
	}
}
