/*
 * Unchecked exception for a bad API response, keeping the reason and details in private fields and
 * joining both into the message.
 */
package api.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvalidResponseException extends RuntimeException {

    private final String reason;

    private final String details;

    public InvalidResponseException(String reason, String details) {
        super("Invalid API response: " + reason + " " + details);
        this.reason = reason;
        this.details = details;
    }

    /**
     * Default-argument constructor: when bit 2 of mask is set, details becomes null, so the
     * message ends with "null".
     */
    public InvalidResponseException(String reason, String details, int mask, DefaultConstructorMarker marker) {
        this(reason, (mask & 2) != 0 ? null : details);
    }
}
