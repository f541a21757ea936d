package vpn.errors;

/**
 * The requested server is not in the server database, or no server matches the requested location.
 */
public final class ServerUnavailableException extends RuntimeException {
    public ServerUnavailableException() {
        super("Server unavailable");
    }
}
