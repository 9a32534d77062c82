package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends text messages through the phone's SMS API.
 */
public final class SmsSender {
	private static SmsSender instance;
	
	public static SmsSender getInstance() {
		if (instance == null)
			instance = new SmsSender();
		return instance;
	}
	
	/**
	 * Returns 0 when sent, 1 when the send failed and 2 when the user or the phone refused it.
	 */
	public final int sendMessage(String number, String text) {
		MessageConnection connection = null;
		try {
			connection = (MessageConnection) Connector.open("sms://" + number);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(text);
			connection.send(message);
			return 0;
		} catch (SecurityException e) {
			return 2;
		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		} finally {
			try {
				connection.close();
			} catch (Exception e) {
				// never opened or already closed
			}
		}
	}
}
