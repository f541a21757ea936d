package vpn.relogin;

/**
 * Fixed message, with no cause or extra details carried.
 */
public final class ReloginFailedException extends exceptions.ApplicationException {
    public ReloginFailedException() {
        super("Unable to Re-login with server");
    }
}
