/*
 * Stores a notification id and a required Notification, and compares instances by those two
 * values. equals accepts any NotificationConfiguration with the same id and an equal Notification,
 * and hashCode mixes the same two values. The nested BuilderImpl collects both values and builds
 * an AutoNotificationConfiguration, reporting every missing property in one exception.
 */
package vpn.notification;

import android.app.Notification;

abstract class BaseNotificationConfiguration extends NotificationConfiguration {
    private final int notificationId;
    private final Notification notification;

    BaseNotificationConfiguration(int i, Notification notification) {
        this.notificationId = i;
        // Rejecting null here lets equals, hashCode and toString call methods on notification
        // without checking it first.
        if (notification == null) {
            throw new NullPointerException("Null notification");
        }
        this.notification = notification;
    }

    @Override // vpn.notification.NotificationConfigurable
    public Notification getNotification() {
        return this.notification;
    }

    @Override // vpn.notification.NotificationConfigurable
    public int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any NotificationConfiguration, not just this class, and reads the other side
        // through its getters.
        if (obj instanceof NotificationConfiguration) {
            NotificationConfiguration notificationConfiguration = (NotificationConfiguration) obj;
            return this.notificationId == notificationConfiguration.getNotificationId() && this.notification.equals(notificationConfiguration.getNotification());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the id into the constant 1000003, multiplies by 1000003, then XORs in the
        // notification's hash. For id 0 this is (1000003 * 1000003) ^ notification.hashCode(). Int
        // overflow simply wraps around.
        return ((1000003 ^ this.notificationId) * 1000003) ^ this.notification.hashCode();
    }

    @Override
    public String toString() {
        return "NotificationConfiguration{notificationId=" + this.notificationId + ", notification=" + this.notification + "}";
    }

    static class BuilderImpl extends Builder {
        /**
         * A boxed Integer, so null means never set; this lets build tell an unset id apart from an
         * id of 0.
         */
        private Integer notificationId;
        private Notification notification;

        @Override // vpn.notification.NotificationConfiguration.Builder
        public Builder setNotificationId(int i) {
            this.notificationId = Integer.valueOf(i);
            return this;
        }

        @Override // vpn.notification.NotificationConfiguration.Builder
        public Builder setNotification(Notification notification) {
            // Because null is rejected here, build finds notification null only when this setter
            // was never called.
            if (notification == null) {
                throw new NullPointerException("Null notification");
            }
            this.notification = notification;
            return this;
        }

        @Override // vpn.notification.NotificationConfiguration.Builder
        public NotificationConfiguration build() {
            if (this.notificationId != null && this.notification != null) {
                return new AutoNotificationConfiguration(this.notificationId.intValue(), this.notification);
            }
            // Lists every missing property. With neither value set, the message is "Missing
            // required properties: notificationId notification".
            StringBuilder builder = new StringBuilder();
            if (this.notificationId == null) {
                builder.append(" notificationId");
            }
            if (this.notification == null) {
                builder.append(" notification");
            }
            throw new IllegalStateException("Missing required properties:" + builder);
        }
    }
}
