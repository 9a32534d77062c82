package unnamed;

import java.util.Enumeration;

import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMItem;
import javax.microedition.pim.PIMList;

final class ContactLoaderThread extends Thread {

    ContactLoaderThread(ContactPickScreen contactPickScreen) {
        owner = contactPickScreen;
    }

    /**
     * Runs off the UI thread and adds one row per contact as each is read. It uses the first
     * contact list, opened read-only (PIM.CONTACT_LIST and PIM.READ_ONLY are both 1). With no
     * list, listNames[0] throws; that or any later failure stops loading and keeps the rows
     * already added. The list is closed in either case.
     */
    public final void run() {
        PIMList contactList = null;
        try {
            Enumeration enumeration;
            String listNames[] = PIM.getInstance().listPIMLists(1);
            System.out.println(listNames[0]);
            contactList = PIM.getInstance().openPIMList(1, 1, listNames[0]);
            enumeration = contactList.items();
            for (; enumeration.hasMoreElements(); ) {
                PIMItem item = (PIMItem) enumeration.nextElement();
                String names[] = ContactPickScreen.readContactNames(item);
                // A contact whose names can't be read still gets a row, with an error label and an
                // empty number. Otherwise names must have at least two entries.
                if (names == null) {
                    names = new String[] { "L\u1ed7i d\u1eef li\u1ec7u", "" };
                }
                SelectableRow selectableRow = new SelectableRow(names[0], names[1]);
                selectableRow.middleCommand = new SoftKey("G\u1EEDi", new SmsSendAction(this, selectableRow));
                owner.contactList.addItem(selectableRow);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (contactList != null) {
                    contactList.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private final ContactPickScreen owner;
}
