/*
 * Sends the rating screen's comment with the number parsed from the selected option's name as
 * feedback, then clears the comment.
 */
package unnamed;

final class NumberSubmitAction
implements Action {
    private final RatingScreen screen;

    NumberSubmitAction(RatingScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        DateInfo selected;
        if ((selected = this.screen.optionList.getSelectedItem()) != null) {
            // A name that is not a number makes parseInt throw NumberFormatException.
            int number = Integer.parseInt(selected.getName());
            ServerClient client = ServerClient.getInstance();
            client.sendFeedback(this.screen.commentField.getText(), number);
            this.screen.commentField.setText("");
        }
    }
}
