package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import core.AppDriver;

/** The share screen: no number is refused; a contact of the address book gets the SMS. */
public class ShareContactTest {
	@Test
	public void emptyNumberFailsAndContactIsSent() throws Exception {
		ShareTest.contacts("An Nguyen;0912345678\nBinh Tran;0987654321\n");
		AppDriver.startToMainMenu();
		AppDriver.printed();
		ContactPickScreen share = ShareTest.openShare();
		assertEquals("Gửi tin nhắn không thành công,vui lòng thực hiện lại", ShareTest.send());
		assertFalse(AppDriver.printed().contains("SMS to"));
		// the contacts follow "Chọn từ danh bạ"; fire on the second one
		Vector rows = (Vector) AppDriver.field(share.contactList, "items");
		assertEquals(5, rows.size());
		assertEquals("0987654321", ((SelectableRow) rows.elementAt(4)).getSubtitle());
		AppDriver.press(AppDriver.DOWN);
		AppDriver.press(AppDriver.DOWN);
		AppDriver.press(AppDriver.FIRE);
		assertEquals("0987654321", share.phoneInput.getText());
		assertTrue(AppDriver.field(AppDriver.screen().popup, "lines").toString().contains("0987654321"));
		// "Hủy" closes the popup; fire opens it again, "Gửi" sends
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertEquals(null, AppDriver.screen().popup);
		AppDriver.press(AppDriver.FIRE);
		AppDriver.press(AppDriver.SOFT_LEFT);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return AppDriver.screen().popup instanceof InfoDialog;
			}
		});
		assertTrue(AppDriver.printed().contains("SMS to 0987654321" + ShareTest.SMS));
	}
}
