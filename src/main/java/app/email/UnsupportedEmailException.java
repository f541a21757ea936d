/*
 * Signals that sending email is not supported, as an EmailException carrying either a given
 * message or a default one.
 */
package app.email;

import errors.EmailException;

public final class UnsupportedEmailException extends EmailException {

    public UnsupportedEmailException(final String message) {
        super(message);
    }

    // Uses the default message.
    public UnsupportedEmailException() {
        this("Send email is not supported");
    }
}
