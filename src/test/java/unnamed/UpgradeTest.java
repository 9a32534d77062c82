package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import core.AppDriver;
import core.CanvasHost;
import server.LotteryServer;

/** A newer version on the server: the question after start, its choices in its box however long; "Có" sends the upgrade SMS. */
public class UpgradeTest {
	@Test
	public void yesSendsTheUpgradeSyntax() throws Exception {
		// not the first run: a region was kept
		AppState.currentRegion = new ItemInfo("Miền Bắc", "MB", true, (byte) 0);
		final StringBuffer message = new StringBuffer();
		for (int i = 0; i < 20; i++) {
			message.append("Phiên bản mới sửa nhiều lỗi. ");
		}
		AppDriver.start(new AppDriver.ServerSetup() {
			public void setUp(LotteryServer server) {
				server.setUpgrade("9.9", message.toString(), "NANGCAP XS", "6051");
			}
		});
		AppDriver.printed();
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return AppDriver.screen() instanceof MainMenuScreen && AppDriver.screen().popup instanceof MessageDialog;
			}
		});
		MessageDialog question = (MessageDialog) AppDriver.screen().popup;
		assertEquals("Có", question.middleCommand.label);
		assertEquals("Hủy", question.leftCommand.label);
		assertTrue(AppDriver.field(question, "body").toString().length() > 0);
		// the box is as tall as the screen allows, and "Có" is drawn in red at its bottom
		assertEquals(CanvasHost.getCanvas().screenHeight - 10, question.height);
		Image shot = Image.createImage(CanvasHost.getCanvas().screenWidth, CanvasHost.getCanvas().screenHeight);
		question.paint(shot.getGraphics());
		int[] row = new int[shot.getWidth()];
		int red = 0;
		for (int y = question.y + question.height - Resources.smallFont.getLineHeight() - 6; y < question.y + question.height; y++) {
			shot.getRGB(row, 0, row.length, 0, y, row.length, 1);
			for (int x = 0; x < row.length; x++) {
				red += (row[x] & 0xff0000) > 0xb40000 && (row[x] & 0xff00) < 0x5000 ? 1 : 0;
			}
		}
		assertTrue("red pixels at the bottom of the box: " + red, red > 5);
		AppDriver.press(AppDriver.FIRE);
		HelpPanel popup = (HelpPanel) AppDriver.screen().popup;
		assertTrue(AppDriver.field(popup, "lines").toString().contains("6051"));
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return AppDriver.screen().popup instanceof InfoDialog;
			}
		});
		assertTrue(AppDriver.printed().contains("SMS to 6051: NANGCAP XS"));
	}
}
