package app.net;

/**
 * RxBus event: open the mail/phone log-in of the given type (1 mail, 2 phone), optionally with the
 * account and password to fill in.
 */
public class LoginMailEvent {
    public int type;
    public String account;
    public String password;

    public LoginMailEvent(int type) {
        this.type = type;
    }

    public LoginMailEvent(int type, String account, String password) {
        this.type = type;
        this.account = account;
        this.password = password;
    }
}
