package app.network3;

import android.app.Notification;
import android.app.Service;

/**
 * Puts a service in the foreground with its notification.
 */
public final class ForegroundHelper {

    public void startForeground(int id, Notification notification, Service service) {
        service.startForeground(id, notification);
    }
}
