/*
 * Signals that no server could be picked for a country, and ServerRanker.findServers ends with
 * this error.
 */
package app.geo;

public final class NoServersException extends RuntimeException {
    public NoServersException() {
        super("Unable to find servers.");
    }
}
