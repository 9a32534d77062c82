/*
 * Does the same as SmsGuideAction. It builds a StringRecord from the fixed message, the owner's
 * phoneInput number and a notice naming that number, then shows it as a popup on
 * ScreenManager.currentScreen, whichever screen that is.
 */
package unnamed;

final class SmsGuideRetryAction implements Action {

    public final void execute() {
        String message = "Co phan mem xsmobile rat huu ich, soan SL gui 9000 de tai ve nhe. De tai phien ban cho android soan tin SL AN gui den 9000";
        StringRecord record = new StringRecord(message, owner.phoneInput.getText(),
                (new StringBuffer()).append("\u1EE8ng d\u1EE5ng s\u1EBD g\u1EEDi tin nh\u1EAFn t\u1EDBi s\u1ED1 ").
                        append(owner.phoneInput.getText())
                    .toString(), (byte) 0);
        ItemScreen screen = ScreenManager.currentScreen;
        screen.showPopup(record);
    }

    SmsGuideRetryAction(ContactPickScreen contactPickScreen) {
        owner = contactPickScreen;
    }

    private final ContactPickScreen owner;
}
