/*
 * Stand-in for the phone's SMS (JSR-120), which the emulator does not have. MicroEmulator's
 * Connector opens "<scheme>://..." through the class org.microemu.cldc.<scheme>.Connection, so
 * this class answers "sms://<number>". Sending only prints "SMS to <number>: <text>" to
 * System.out; nothing is sent and nothing is credited.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {
	private String number;
	
	/** An empty number fails, as a phone would refuse it. */
	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException {
		String number = name.substring(name.indexOf(':') + 1);
		if (number.startsWith("//"))
			number = number.substring(2);
		if (number.length() == 0)
			throw new IOException("No number in " + name);
		this.number = number;
		return this;
	}
	
	public Message newMessage(String type) {
		return new Text();
	}
	
	public void send(Message message) throws IOException {
		System.out.println("SMS to " + this.number + ": " + ((TextMessage) message).getPayloadText());
	}
	
	public void close() {
	}
	
	private static final class Text implements TextMessage {
		private String text;
		
		public String getPayloadText() {
			return this.text;
		}
		
		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
