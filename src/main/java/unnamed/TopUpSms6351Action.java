package unnamed;

/**
 * Builds the top-up message from AppState.receiver and has the owner send it to 6351.
 */
final class TopUpSms6351Action implements Action {
    private final TopUpScreen owner;

    TopUpSms6351Action(TopUpScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        StringRecord smsRecord = new StringRecord("NAP " + AppState.receiver, "6351", "Ứng dụng sẽ gửi tin nhắn tới đầu số 6351 để nạp tiền vào tài khoản", (byte) 0);
        this.owner.showPopup(smsRecord);
    }
}
