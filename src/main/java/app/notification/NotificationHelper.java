package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.velvivia.consumervpn.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The channel of the VPN notifications (status and revoked permission).
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "consumer:vpn";

    private final Context context;
    private final NotificationManager notificationManager;

    public NotificationHelper(Context context, NotificationManager notificationManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        this.context = context;
        this.notificationManager = notificationManager;
    }

    /**
     * Android 8 and later show no notification without its channel; creating it again only
     * renames it.
     */
    public void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    this.context.getString(R.string.notification_channel_vpn), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public String getChannelId() {
        return CHANNEL_ID;
    }
}
