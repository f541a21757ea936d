package api.error;

/**
 * The WireGuard configuration API refused the request: the account already uses as many devices
 * as it may (error code 1202).
 */
public final class DeviceLimitException extends RuntimeException {
    public DeviceLimitException() {
        super("Device limit reached");
    }
}
