/*
 * A Parcelable contract that exposes a Notification and its integer id.
 */
package vpn.notification;

import android.app.Notification;
import android.os.Parcelable;

public interface NotificationConfigurable extends Parcelable {
    Notification getNotification();

    int getNotificationId();
}
