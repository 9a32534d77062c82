/*
 * Sends the panel's heading and body through SmsSender on its own thread, then shows a notice on
 * the current screen.
 */
package unnamed;

final class SendMessageTask implements Runnable {

	private final HelpPanel panel;

	SendMessageTask(HelpPanel panel) {
		this.panel = panel;
	}

	public final void run() {
		switch (SmsSender.getInstance().sendMessage(HelpPanel.getHeading(this.panel), HelpPanel.getBodyText(this.panel))) {
			// Results 1 and 2 show the same failure notice; any other result shows the success
			// notice.
			case 1:
				ScreenManager.currentScreen.showNotice("Gửi tin nhắn không thành công,vui lòng thực hiện lại");
				break;

			case 2:
				ScreenManager.currentScreen.showNotice("Gửi tin nhắn không thành công,vui lòng thực hiện lại");
				break;

			default:
				ScreenManager.currentScreen.showNotice("Yêu cầu đã được gửi đi thành công");
		}

	}

}
