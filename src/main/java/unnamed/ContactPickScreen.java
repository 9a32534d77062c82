package unnamed;

import javax.microedition.pim.Contact;
import javax.microedition.pim.PIMItem;

/**
 * Screen for sending the application to a phone number that is typed in or
 * picked from the contacts.
 */
public final class ContactPickScreen extends ItemScreen {

	/** The phone number. */
	TextInputItem phoneInput;

	/** The contact list. */
	ListPanel contactList;

	/**
	 * Constructor.
	 *
	 * @param mode
	 *            Unused record
	 */
	public ContactPickScreen(StringRecord mode) {

		// Create the header
		int topY = 0;
		this.header = new ResultBanner((byte) 100);
		this.header.setText("G\u1eedi t\u1eb7ng \u1ee9ng d\u1ee5ng");
		topY += this.header.getHeight();
		this.addItem(this.header);

		// Create the list
		this.contactList = new ListPanel(0, topY, core.CanvasHost.getCanvas().screenWidth, core.CanvasHost.getCanvas().screenHeight - topY - Resources.footerImage.getHeight());
		this.addItem(this.contactList);

		// Here is the title
		TextLabel phoneLabel = new TextLabel("<color=" + 0x000000 + ">Nh\u1eadp s\u1ed1 \u0111i\u1ec7n tho\u1ea1i</color>", core.CanvasHost.getCanvas().screenWidth - 8, 0);
		phoneLabel.selected = false;
		this.contactList.addItem(phoneLabel);

		// Phone number input
		this.phoneInput = new TextInputItem("", 13, 1, this);
		this.phoneInput.setFillColor(0xfffaa2);
		this.phoneInput.setSelectedFillColor(0xfffaa2);
		this.phoneInput.setBorderColor(0xc0bfaa);
		this.phoneInput.setSelectedBorderColor(0x930202);
		// Unlabelled command that TextInputItem runs when fire is pressed in the field.
		this.phoneInput.middleCommand = new SoftKey("", new SmsGuideRetryAction(this));
		this.contactList.addItem(this.phoneInput);

		// Contact list title
		TextLabel title2 = new TextLabel("<color=" + 0x000000 + ">Ch\u1ecdn t\u1eeb danh b\u1ea1</color>", core.CanvasHost.getCanvas().screenWidth - 8, 0);
		title2.selected = false;
		this.contactList.addItem(title2);

		// Start loading the contact list
		this.isSelectable(this.contactList);
		this.contactList.setBaseAccel(7);
		this.contactList.setMinAccel(3);
		// Sends one down key to the list during setup.
		this.contactList.handleKey(13);
		// Contacts load on a separate thread, started after the list and input field are in place.
		new ContactLoaderThread(this).start();

		// Create the command
		this.leftCommand = new SoftKey("G\u1eedi", new SmsGuideAction(this));
		this.rightCommand = new SoftKey("Tr\u1edf l\u1ea1i", new ContactPickBackAction(this));
	}

	/**
	 * Reads the name and phone number of the contact.
	 *
	 * @param next
	 *            The contact to read
	 * @return The contact's name and phone number, or null on error
	 */
	static String[] readContactNames(PIMItem next) {

		// Try to read the name
		String[] result = new String[2];
		try {

			// Check to be sure the name exists
			if (next.countValues(Contact.FORMATTED_NAME) != 0) {
				String nick = next.getString(Contact.FORMATTED_NAME, 0);
				if ((nick != null) && (nick.trim().length() != 0)) {
					result[0] = nick;
				}
			}

			// Read the phone number, or use a placeholder if it is missing
			if (next.countValues(Contact.TEL) != 0) {
				// Blank or missing numbers get the fixed placeholder, so result[1] is never null
				// on success.
				String number = next.getString(Contact.TEL, 0);
				if ((number != null) && (number.trim().length() != 0)) {
					result[1] = number;
				} else {
					result[1] = "rong";
				}
			} else {
				result[1] = "rong";
			}

			// All done.
			return result;

		}

		catch (Exception e) {
			// Any exception while reading, such as an unsupported field, yields null instead of a
			// partial result.
			return null;
		}

	}

}
