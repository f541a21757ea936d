/*
 * Unchecked exception whose message is "API error: " followed by the reason; a null reason is
 * rejected after the message is built.
 */
package api.error;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorException extends RuntimeException {

    public ApiErrorException(String reason) {
        super("API error: " + reason);
        Intrinsics.checkNotNullParameter(reason, "reason");
    }
}
