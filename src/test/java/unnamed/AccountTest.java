package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import core.AppDriver;
import core.CanvasHost;
import server.Account;

/** Menu → "Tài khoản": account info, top-up by SMS, feedback; each test starts and ends on the main menu. */
public class AccountTest {
	@BeforeClass
	public static void start() throws Exception {
		AppDriver.startToMainMenu();
		AppDriver.printed();
	}

	/** A failed test leaves the next one on the main menu all the same. */
	@Before
	public void onTheMainMenu() throws Exception {
		if (!(AppDriver.screen() instanceof MainMenuScreen)) {
			AppDriver.screen().popup = null;
			ScreenManager.showHomeScreen();
			AppDriver.waitForScreen(MainMenuScreen.class);
		}
	}

	private static void openAccountEntry(int entry, Class screen) throws Exception {
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.press(AppDriver.DOWN);
		AppDriver.press(AppDriver.FIRE); // "Tài khoản"
		AppDriver.waitForScreen(AccountMenuScreen.class);
		for (int i = 0; i < entry; i++) {
			AppDriver.pressBriefly(AppDriver.DOWN);
		}
		AppDriver.press(AppDriver.FIRE);
		AppDriver.waitForScreen(screen);
	}

	/** "Trở lại" on the account menu: back to the main menu. */
	private static void leaveAccountMenu() throws Exception {
		AppDriver.waitForScreen(AccountMenuScreen.class);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}

	private static Object popupOf(final Class type) throws Exception {
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return type.isInstance(AppDriver.screen().popup);
			}
		});
		AppDriver.frames(2);
		return AppDriver.screen().popup;
	}

	@Test
	public void accountInfoShowsTheTopUpSyntaxAndTheBalance() throws Exception {
		AppDriver.credit(7);
		openAccountEntry(0, AccountInfoScreen.class);
		final Vector lines = (Vector) AppDriver.field(((AccountInfoScreen) AppDriver.screen()).accountList, "items");
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return lines.size() == 4;
			}
		});
		Account account = AppDriver.server.getAccount(AppState.sender);
		assertEquals("Để nạp coin,soạn cú pháp: NAP " + account.receiver + " gửi 6351,6551,6651 hoặc 6751", AppDriver.field(lines.elementAt(0), "text"));
		assertEquals("tel:" + account.phone, AppDriver.field(lines.elementAt(1), "text"));
		assertEquals("Số dư tài khoản:7", AppDriver.field(lines.elementAt(2), "text"));
		assertEquals("Ngày kích hoạt: " + account.activationDate, AppDriver.field(lines.elementAt(3), "text"));
		// "Trở lại", the screen's one command, on the right: a tap on the footer's right third
		AppDriver.tap(CanvasHost.getCanvas().screenWidth - 10, CanvasHost.getCanvas().screenHeight - 5);
		leaveAccountMenu();
	}

	@Test
	public void anUnknownAccountIsToldToRestart() throws Exception {
		String sender = AppState.sender;
		AppState.sender = "unknown";
		openAccountEntry(0, AccountInfoScreen.class);
		assertTrue(((String) AppDriver.field(popupOf(InfoDialog.class), "body")).startsWith("Tài khoản của bạn chưa được kích hoạt"));
		assertEquals("", AppState.sender);
		AppState.sender = sender;
		AppDriver.press(AppDriver.SOFT_RIGHT); // "Đóng"
		AppDriver.press(AppDriver.SOFT_RIGHT); // "Trở lại"
		leaveAccountMenu();
	}

	@Test
	public void topUpSendsTheSmsOfEachAmount() throws Exception {
		openAccountEntry(1, TopUpScreen.class);
		String[] numbers = { "6351", "6551", "6651", "6751" };
		for (int i = 0; i < numbers.length; i++) {
			if (i > 0) {
				AppDriver.pressBriefly(AppDriver.DOWN);
			}
			AppDriver.press(AppDriver.SOFT_RIGHT); // each amount's action is its unlabelled right key
			popupOf(HelpPanel.class);
			AppDriver.press(AppDriver.SOFT_LEFT); // "Gửi"
			assertEquals("Yêu cầu đã được gửi đi thành công", AppDriver.field(popupOf(InfoDialog.class), "body"));
			assertTrue(AppDriver.printed().contains("SMS to " + numbers[i] + ": NAP " + AppState.receiver + "\n"));
			AppDriver.press(AppDriver.SOFT_RIGHT); // "Đóng"
		}
		// "Hủy" closes the popup and sends nothing.
		String printed = AppDriver.printed();
		AppDriver.press(AppDriver.SOFT_RIGHT);
		popupOf(HelpPanel.class);
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.frames(2);
		assertNull(AppDriver.screen().popup);
		assertFalse(AppDriver.printed().substring(printed.length()).contains("SMS to"));
		AppDriver.press(AppDriver.SOFT_LEFT); // "Trở lại"
		leaveAccountMenu();
	}

	@Test
	public void feedbackSendsTheCommentAndTheRating() throws Exception {
		openAccountEntry(2, RatingScreen.class);
		RatingScreen form = (RatingScreen) AppDriver.screen();
		AppDriver.type("hay");
		// a tap on the field keeps the text and opens the phone's editor on it
		AppDriver.tap(form.commentField.x + 10, form.commentField.y + 5);
		assertEquals("hay", form.commentField.getText());
		AppDriver.phoneCommand("Hủy");
		AppDriver.pressBriefly(AppDriver.DOWN); // to the dropdown
		AppDriver.press(AppDriver.FIRE); // opens its four options
		AppDriver.pressBriefly(AppDriver.DOWN);
		AppDriver.pressBriefly(AppDriver.DOWN);
		AppDriver.press(AppDriver.FIRE); // "Bình thường"
		assertEquals("Bình thường", form.optionList.getSelectedItem().getDetail());
		AppDriver.press(AppDriver.SOFT_RIGHT); // "Gửi"
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return "hay".equals(AppDriver.server.getLastFeedback());
			}
		});
		assertEquals(2, AppDriver.server.getLastRating());
		assertEquals("", form.commentField.getText());
		AppDriver.press(AppDriver.SOFT_LEFT); // "Trở lại"
		leaveAccountMenu();
	}
}
