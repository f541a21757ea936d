package api.error;

/**
 * The WireGuard configuration API refused the request: the account's subscription has ended
 * (error code 1201).
 */
public final class SubscriptionExpiredException extends RuntimeException {
    public SubscriptionExpiredException() {
        super("Subscription expired");
    }
}
