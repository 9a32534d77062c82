package unnamed;

/**
 * Builds the top-up message from AppState.receiver and has the owner send it to 6551.
 */
final class TopUpSms6551Action implements Action {
    private final TopUpScreen owner;

    TopUpSms6551Action(TopUpScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        StringRecord smsRecord = new StringRecord("NAP " + AppState.receiver, "6551", "Ứng dụng sẽ gửi tin nhắn tới đầu số 6551 để nạp tiền vào tài khoản", (byte) 0);
        this.owner.showPopup(smsRecord);
    }
}
