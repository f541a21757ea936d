/*
 * Builds the notification telling the user that the VPN permission was revoked, exposed through
 * NotificationTemplate under a fixed id.
 */
package com.velvivia.consumervpn.presentation.notification.vpn

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.presentation.notification.NotificationTemplate

class RevokedVpnPermissionsNotification(
    private val context: Context,
    private val notificationChannel: String
) : NotificationTemplate {

    override val id = 9933

    /**
     * The getter runs on every read, so each access builds a new Notification and decodes the
     * large icon bitmap again.
     */
    override val notification: Notification
        get() = NotificationCompat.Builder(context, notificationChannel).run {
            setOngoing(false)
            // VISIBILITY_SECRET keeps the notification off the lock screen entirely.
            setVisibility(NotificationCompat.VISIBILITY_SECRET)
            setSmallIcon(R.drawable.ic_notification)
            setContentText(context.getText(R.string.notification_vpn_permission_revoked))

            setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_notification
                )
            )
            // The notification closes when tapped and, if reposted under the same id, alerts only
            // once.
            setAutoCancel(true)
            setOnlyAlertOnce(true)

            setCategory(Notification.CATEGORY_EVENT)

            build()
        }
}
