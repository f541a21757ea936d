package vpn.errors;

import jd.Intrinsics;

/**
 * Extends Throwable directly, so catch blocks for Exception do not catch it.
 */
public abstract class MessageException extends Throwable {
    public MessageException(String message) {
        super(message);
        Intrinsics.g(message, "message");
    }
}
