/*
 * An abstract configuration type with a builder entry point. builder() returns a
 * BaseNotificationConfiguration.BuilderImpl, whose build yields an AutoNotificationConfiguration
 * once both the id and the notification are set.
 */
package vpn.notification;

import android.app.Notification;
import android.os.Parcelable;

public abstract class NotificationConfiguration implements NotificationConfigurable, Parcelable {
    public static Builder builder() {
        // Each call returns a new builder with nothing set.
        return new BaseNotificationConfiguration.BuilderImpl();
    }

    public abstract static class Builder {
        public abstract NotificationConfiguration build();

        public abstract Builder setNotification(Notification notification);

        public abstract Builder setNotificationId(int i);
    }
}
