/*
 * Stand-in for JSR-75's Contact (an address book entry), which the emulator does not have.
 */
package javax.microedition.pim;

public class Contact extends PIMItem {
	public static final int FORMATTED_NAME = 105;
	public static final int TEL = 115;
	
	Contact(String name, String number) {
		super(name, number);
	}
}
