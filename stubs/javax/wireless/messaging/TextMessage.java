/*
 * Stand-in for JSR-120's TextMessage (the phone's SMS), which the emulator does not have.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
	String getPayloadText();
	
	void setPayloadText(String text);
}
