package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import core.AppDriver;
import server.LotteryServer;

/** A newer version on the server: the question after start; "Có" sends the upgrade SMS. */
public class UpgradeTest {
	@Test
	public void yesSendsTheUpgradeSyntax() throws Exception {
		// not the first run: a region was kept
		AppState.currentRegion = new ItemInfo("Miền Bắc", "MB", true, (byte) 0);
		AppDriver.start(new AppDriver.ServerSetup() {
			public void setUp(LotteryServer server) {
				server.setUpgrade("9.9", null, "NANGCAP XS", "6051");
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
