package vpn.errors;

/**
 * The system has not given the app the VPN permission (VpnService.prepare asks for it).
 */
public final class NotPreparedException extends Exception {
}
