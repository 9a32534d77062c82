/*
 * Stand-in for JSR-75's PIMItem (an address book entry), which the emulator does not have. It
 * holds a name and a phone number, each a single value.
 */
package javax.microedition.pim;

public class PIMItem {
	private final String name;
	private final String number;
	
	PIMItem(String name, String number) {
		this.name = name;
		this.number = number;
	}
	
	public int countValues(int field) {
		return field == Contact.FORMATTED_NAME || field == Contact.TEL ? 1 : 0;
	}
	
	public String getString(int field, int index) {
		if (index != 0 || this.countValues(field) == 0)
			throw new IndexOutOfBoundsException("no value " + index + " in field " + field);
		return field == Contact.TEL ? this.number : this.name;
	}
}
