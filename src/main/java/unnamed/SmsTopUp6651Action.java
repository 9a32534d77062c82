/*
 * Has the top-up screen show a popup record for an SMS whose text is NAP plus the receiver,
 * together with a message explaining the send.
 */
package unnamed;

final class SmsTopUp6651Action implements Action {
    private final TopUpScreen owner;

    SmsTopUp6651Action(TopUpScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
		StringRecord smsRecord= new StringRecord("NAP " + AppState.receiver, "6651", "Ứng dụng sẽ gửi tin nhắn tới đầu số 6651 để nạp tiền vào tài khoản", (byte)0);
        this.owner.showPopup(smsRecord);
    }
}
