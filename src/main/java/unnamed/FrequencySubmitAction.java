/*
 * Checks the count typed into the frequency screen's input field and, when it passes, asks the
 * server for frequency statistics of the current region.
 */
package unnamed;

final class FrequencySubmitAction
implements Action {
    private final FrequencyScreen screen;

    FrequencySubmitAction(FrequencyScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        if (this.screen.inputField.getValue().trim().length() == 0) {
            this.screen.showNotice("Vui l\u00f2ng nh\u1eadp \u0111\u1ee7 th\u00f4ng tin tr\u01b0\u1edbc khi l\u1ef1a ch\u1ecdn th\u1ed1ng k\u00ea");
            return;
        }
        // parseInt throws NumberFormatException on non-numeric text, and the cast to short keeps
        // only the low 16 bits, so 70000 becomes 4464.
        short count = (short)Integer.parseInt(this.screen.inputField.getValue());
        System.out.println(new StringBuffer().append("so lan:").append(count).toString());
        // Counts of 3 or less are refused with a notice; 4 and up are sent.
        if (count < 4) {
            this.screen.showNotice("S\u1ed1 l\u1ea7n th\u1ed1ng k\u00ea c\u1ea7n l\u1edbn h\u01a1n 3");
            return;
        }
        ServerClient client = ServerClient.getInstance();
        client.requestFrequency(AppState.currentRegion.getValue(), count);
    }
}
