/*
 * Raises the exit question with the main menu's right soft key and checks its text and left label.
 * It cancels the question with the right key while the MIDlet context still exists, then raises it
 * again and accepts with the left key, after which the bridge returns no context for the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

import core.AppDriver;
import core.KuixMIDlet;

/** Main menu "Exit": the question; "Hủy" closes it, "Đồng ý" ends the app. */
public class ExitTest {
	@Test
	public void exitAsksThenEndsTheApp() throws Exception {
		AppDriver.startToMainMenu();
		AppDriver.press(AppDriver.SOFT_RIGHT);
		InfoDialog question = (InfoDialog) AppDriver.screen().popup;
		assertEquals("Đồng ý thoát ứng dụng", AppDriver.field(question, "body"));
		assertEquals("Đồng ý", question.leftCommand.label);
		AppDriver.press(AppDriver.SOFT_RIGHT);
		assertNull(AppDriver.screen().popup);
		assertNotNull(MIDletBridge.getMIDletContext(KuixMIDlet.getDefault()));
		AppDriver.press(AppDriver.SOFT_RIGHT);
		AppDriver.press(AppDriver.SOFT_LEFT);
		assertNull(MIDletBridge.getMIDletContext(KuixMIDlet.getDefault()));
	}
}
