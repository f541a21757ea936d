package vpn.control;

/**
 * A WireGuard connection attempt left the connecting state (it was disconnected) while its
 * configuration was being fetched.
 */
public final class ConnectionAbortedException extends RuntimeException {
    public ConnectionAbortedException() {
        super("Connection aborted");
    }
}
