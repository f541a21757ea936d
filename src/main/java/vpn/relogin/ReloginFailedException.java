/*
 * A MessageException created with no arguments that always carries the same fixed message.
 */
package vpn.relogin;

public final class ReloginFailedException extends vpn.errors.MessageException {
    public ReloginFailedException() {
        super("Unable to Re-login with server");
    }
}
