package unnamed;

final class SmsSendAction implements Action {
    private final SelectableRow row;

    /**
     * The loader is not kept.
     */
    SmsSendAction(ContactLoaderThread loader, SelectableRow row) {
        this.row = row;
    }

    /**
     * Puts the contact's number in the phone field of the current ContactPickScreen and opens the
     * same share popup as SmsGuideAction.
     */
    public final void execute() {
        ContactPickScreen screen = (ContactPickScreen) ScreenManager.currentScreen;
        screen.phoneInput.setText(row.getSubtitle());
        new SmsGuideAction(screen).execute();
    }
}
