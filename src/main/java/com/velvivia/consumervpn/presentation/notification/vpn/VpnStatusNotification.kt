/*
 * Builds the notification that reports one VPN connection state. The state is fixed at
 * construction, and each read of notification assembles a new Notification from it. statusText
 * chooses the line of text, and disconnectIntent supplies the broadcast behind the Disconnect
 * button.
 */
package com.velvivia.consumervpn.presentation.notification.vpn

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.data.receivers.VpnReceiver
import com.velvivia.consumervpn.domain.model.ConnectionState
import com.velvivia.consumervpn.presentation.notification.NotificationTemplate

/**
 * The VPN status for one connection state; while connecting or connected it is ongoing and has a
 * Disconnect action, which VpnReceiver handles.
 */
class VpnStatusNotification(
    private val context: Context,
    private val notificationChannel: String,
    private val state: ConnectionState
) : NotificationTemplate {

    /**
     * The id is the same for every state, so posting the notification for a new state replaces the
     * one already shown.
     */
    override val id = 9932

    override val notification: Notification
        get() = NotificationCompat.Builder(context, notificationChannel).run {
            val active = state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED
            setOngoing(active)
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(context.getText(R.string.app_name))
            setContentText(context.getText(statusText()))
            // Later postings under the same id update the text without sounding or vibrating
            // again.
            setOnlyAlertOnce(true)
            setCategory(Notification.CATEGORY_SERVICE)
            if (active) {
                addAction(
                    R.drawable.ic_notification_disconnect,
                    context.getText(R.string.notification_action_disconnect),
                    disconnectIntent()
                )
            }
            build()
        }

    /**
     * DISCONNECTED_ERROR gets its own error text; any state other than the three named falls to
     * the plain disconnected text.
     */
    private fun statusText() = when (state) {
        ConnectionState.CONNECTING -> R.string.vpn_status_connecting
        ConnectionState.CONNECTED -> R.string.vpn_status_connected
        ConnectionState.DISCONNECTED_ERROR -> R.string.vpn_status_error
        else -> R.string.vpn_status_disconnected
    }

    private fun disconnectIntent(): PendingIntent {
        val intent = Intent("com.velvivia.consumervpn.presentation.ACTION_DISCONNECT")
            .setClass(context, VpnReceiver::class.java)
        // FLAG_IMMUTABLE exists only from API 23 (M) on, so older versions add no flag here.
        val immutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or immutable)
    }
}
