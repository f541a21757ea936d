package errors;

import vpn.errors.MessageException;

/**
 * No server can be had for the requested location.
 */
public final class ServerUnavailableException extends MessageException {
    public ServerUnavailableException(String message) {
        super(message);
    }
}
