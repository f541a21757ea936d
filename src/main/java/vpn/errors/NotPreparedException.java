package vpn.errors;

/**
 * The app may not open a VPN yet: the user has not granted the VPN permission (VpnService.prepare).
 */
public final class NotPreparedException extends RuntimeException {
    public NotPreparedException() {
        super("VPN permission not granted");
    }
}
