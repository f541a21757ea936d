package vpn.errors;

/**
 * Nobody is logged in, so there are no credentials to connect with.
 */
public final class NotAuthenticatedException extends RuntimeException {
    public NotAuthenticatedException() {
        super("Not logged in");
    }
}
