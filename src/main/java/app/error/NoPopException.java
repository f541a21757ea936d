package app.error;

/**
 * The server to connect to has no point of presence in the database, so it cannot be connected.
 */
public final class NoPopException extends RuntimeException {
    public NoPopException() {
        super("No point of presence for the server");
    }
}
