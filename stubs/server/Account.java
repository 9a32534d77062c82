// Stand-in for the app's lottery server, which can't be had: one account of its billing.
// The stand-in never adds coins; only test code sets balance.
package server;

public final class Account {
    public final String sender;
    /** The code of the top-up syntax ("NAP " + receiver). */
    public final String receiver;
    /** dd/MM/yyyy */
    public final String activationDate;
    /** The phone number of the account; unknown ("") until test code sets it. */
    public volatile String phone = "";
    /** Coins; each paid request takes one. */
    public volatile int balance;

    Account(String sender, String receiver, String activationDate) {
        this.sender = sender;
        this.receiver = receiver;
        this.activationDate = activationDate;
    }
}
