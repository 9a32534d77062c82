/*
 * Stand-in for JSR-120's MessageConnection (the phone's SMS), which the emulator does not have.
 * Connector.open("sms://<number>") gives one; see org.microemu.cldc.sms.Connection.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
	String TEXT_MESSAGE = "text";
	
	Message newMessage(String type);
	
	void send(Message message) throws IOException;
}
