/*
 * Stand-in for JSR-75's PIMList (the phone's address book), which the emulator does not have.
 * The contacts come from the file named by the system property "contacts", one "name;number" a
 * line in UTF-8; without the property, or when the file can't be read, the list is empty.
 */
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

public class PIMList {
	public Enumeration items() {
		Vector contacts = new Vector();
		String path = System.getProperty("contacts");
		if (path != null) {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
				String line;
				while ((line = in.readLine()) != null) {
					if (line.trim().length() == 0)
						continue;
					int split = line.indexOf(';');
					contacts.addElement(split < 0 ? new Contact(line.trim(), "")
							: new Contact(line.substring(0, split).trim(), line.substring(split + 1).trim()));
				}
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return contacts.elements();
	}
	
	/** Nothing stays open: items() reads the file whole. */
	public void close() {
	}
}
