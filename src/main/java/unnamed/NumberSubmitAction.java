package unnamed;

final class NumberSubmitAction
implements Action {
    private final ScreenContext screen;

    NumberSubmitAction(ScreenContext screen) {
        this.screen = screen;
    }

    public final void run() {
        TextField selected;
        // Does nothing when no item is selected.
        if ((selected = this.screen.menuList.getSelectedItem()) != null) {
            // The item text must parse as an int, or a NumberFormatException is thrown before
            // anything is sent.
            int number = Integer.parseInt(selected.getText());
            ServerClient client = ServerClient.getInstance();
            client.sendFlag(this.screen.inputField.getValue(), number);
            this.screen.inputField.setText("");
        }
    }
}
