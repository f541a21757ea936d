/*
 * Base for errors that must carry a non-null message. It extends Throwable directly, so a catch
 * clause for Exception does not catch its subclasses.
 */
package vpn.errors;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessageException extends Throwable {
    public MessageException(String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
