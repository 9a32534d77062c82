package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import core.AppDriver;
import core.KuixMIDlet;

/** Menu → "Giới thiệu bạn bè": a typed number, the phone's editor, the SMS and "Trở lại". */
public class ShareTest {
	static final String SMS = ": Co phan mem xsmobile rat huu ich, soan SL gui 9000";

	/** Menu, down to "Giới thiệu bạn bè", fire: the share screen. */
	static ContactPickScreen openShare() throws Exception {
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.press(AppDriver.DOWN);
		AppDriver.press(AppDriver.DOWN);
		AppDriver.press(AppDriver.FIRE);
		AppDriver.waitForScreen(ContactPickScreen.class);
		return (ContactPickScreen) AppDriver.screen();
	}

	/** "Gửi", then the popup's "Gửi": the notice that follows. */
	static String send() throws Exception {
		AppDriver.press(AppDriver.SOFT_LEFT);
		assertTrue(AppDriver.screen().popup instanceof HelpPanel);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return AppDriver.screen().popup instanceof InfoDialog;
			}
		});
		String notice = (String) AppDriver.field(AppDriver.screen().popup, "body");
		AppDriver.press(AppDriver.SOFT_RIGHT);
		return notice;
	}

	/** The phone's address book: a file of "name;number" lines. */
	static void contacts(String lines) throws Exception {
		java.io.File file = java.io.File.createTempFile("contacts", ".txt");
		file.deleteOnExit();
		java.nio.file.Files.write(file.toPath(), lines.getBytes("UTF-8"));
		System.setProperty("contacts", file.getPath());
	}

	@Test
	public void typedNumberIsSentBySms() throws Exception {
		contacts("An Nguyen;0912345678\n");
		AppDriver.startToMainMenu();
		AppDriver.printed();
		ContactPickScreen share = openShare();
		AppDriver.type("0901234567");
		assertEquals("0901234567", share.phoneInput.getText());
		// "Nhập": the phone's editor; "Hủy" keeps the field, "Đồng ý" takes the edited number
		AppDriver.press(AppDriver.SOFT_RIGHT);
		TextBox box = (TextBox) KuixMIDlet.getDefault().getDisplay().getCurrent();
		assertEquals("0901234567", box.getString());
		box.setString("111");
		AppDriver.phoneCommand("Hủy");
		assertEquals("0901234567", share.phoneInput.getText());
		AppDriver.press(AppDriver.SOFT_RIGHT);
		box = (TextBox) KuixMIDlet.getDefault().getDisplay().getCurrent();
		box.setString("0987000111");
		AppDriver.phoneCommand("Đồng ý");
		assertTrue(KuixMIDlet.getDefault().getDisplay().getCurrent() == core.CanvasHost.getCanvas());
		assertEquals("0987000111", share.phoneInput.getText());
		assertEquals("Yêu cầu đã được gửi đi thành công", send());
		assertTrue(AppDriver.printed().contains("SMS to 0987000111" + SMS));
		assertTrue(!AppDriver.printed().contains("SMS to 0901234567"));
		// "Trở lại": the right key on a contact (on the field it is "Nhập")
		AppDriver.press(AppDriver.DOWN);
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.waitForScreen(MainMenuScreen.class);
	}
}
