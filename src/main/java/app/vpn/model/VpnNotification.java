/*
 * Pairs an Android Notification with its integer id and turns the pair into a
 * NotificationConfiguration through that type's builder. The notification must be non-null, while
 * the id is taken as given. Equality and hashing use both values.
 */
package app.vpn.model;

import android.app.Notification;

import kotlin.jvm.internal.Intrinsics;
import vpn.notification.NotificationConfiguration;

public final class VpnNotification {
    private final Notification notification;
    private final int notificationId;

    public VpnNotification(Notification notification, int notificationId) {
        Intrinsics.checkNotNullParameter(notification, "notification");

        this.notification = notification;
        this.notificationId = notificationId;
    }

    /**
     * Passes the notification and the id to the builder, then builds.
     */
    public final NotificationConfiguration buildPayload() {
        NotificationConfiguration configuration = NotificationConfiguration.builder()
                .setNotification(this.notification)
                .setNotificationId(this.notificationId)
                .build();

        // Throws if the builder returned null, so callers always receive a non-null configuration.
        Intrinsics.checkNotNullExpressionValue(configuration, "build(...)");
        return configuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VpnNotification)) return false;

        VpnNotification other = (VpnNotification) o;

        if (!Intrinsics.areEqual(this.notification, other.notification)) return false;
        return this.notificationId == other.notificationId;
    }

    @Override
    public int hashCode() {
        // notification is hashed directly because the constructor rejects null.
        return (this.notification.hashCode() * 31) + this.notificationId;
    }

    @Override
    public String toString() {
        Notification notification = this.notification;
        int notificationId = this.notificationId;
        return "VpnNotification(notification=" + notification + ", notificationId=" + notificationId + ")";
    }
}
