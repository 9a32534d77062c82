/*
 * Stand-in for JSR-75's PIM (the phone's address book), which the emulator does not have. It
 * offers one contact list, read from the file named by the system property "contacts".
 */
package javax.microedition.pim;

public class PIM {
	private static final PIM instance = new PIM();
	
	public static PIM getInstance() {
		return instance;
	}
	
	/** The one contact list, whatever the type asked for. */
	public String[] listPIMLists(int type) {
		return new String[] { "Contacts" };
	}
	
	public PIMList openPIMList(int type, int mode, String name) {
		return new PIMList();
	}
}
