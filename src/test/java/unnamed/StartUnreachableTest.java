/*
 * Starts the app against port 9 on the local machine and checks the splash screen and its "Thoát"
 * key. It then waits for an alert whose middle command is "Đồng ý" and whose body begins "Không
 * thể kết nối tới máy chủ". Firing it must leave the MIDlet without a context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import core.AppDriver;
import core.KuixMIDlet;

/** The start with the server unreachable: the splash, the alert, and "Đồng ý" ends the app. */
public class StartUnreachableTest {
	@Test
	public void splashThenAlertWhoseOkEndsTheApp() throws Exception {
		AppDriver.startApp("http://127.0.0.1:9/service/service");
		assertTrue(AppDriver.screen() instanceof SplashScreen);
		assertEquals("Thoát", AppDriver.screen().leftCommand.label);
		AppDriver.waitFor(new AppDriver.Condition() {
			public boolean holds() {
				return AppDriver.screen().popup instanceof InfoDialog;
			}
		});
		InfoDialog alert = (InfoDialog) AppDriver.screen().popup;
		assertEquals("Đồng ý", alert.middleCommand.label);
		assertTrue(((String) AppDriver.field(alert, "body")).startsWith("Không thể kết nối tới máy chủ"));
		AppDriver.press(AppDriver.FIRE);
		assertNull(MIDletBridge.getMIDletContext(KuixMIDlet.getDefault()));
	}
}
