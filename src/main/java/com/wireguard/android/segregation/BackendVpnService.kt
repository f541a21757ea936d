/*
 * Runs the WireGuard Go backend's VPN service in the foreground, with a notification that callers
 * must install through the companion setter before any socket is protected, or the lateinit field
 * throws. Foreground state is set on each protect call and dropped on unbind and destroy, and
 * revocation is announced through a local broadcast.
 */
package com.wireguard.android.segregation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.wireguard.android.backend.GoBackend

open class BackendVpnService : GoBackend.VpnService() {

    companion object {
        /**
         * Held in the companion, so one notification is shared by every instance of this service.
         */
        private lateinit var connectionNotification: INotificationConfiguration

        fun setConnectionNotification(connectionNotification: INotificationConfiguration) {
            this.connectionNotification = connectionNotification
        }
    }

    private val TAG = "WireGuard/${BackendVpnService::class.java.simpleName}"

    override fun onCreate() {
        TimberBreeze.d(TAG, "VPN Service (BackendVpnService) created")
        super.onCreate()
    }

    /**
     * Posts the notification, then calls startForeground with the same id, so both use one
     * notification before the socket is passed to the backend.
     */
    override fun protect(socket: Int): Boolean {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(connectionNotification.notificationId, connectionNotification.notification)

        startForeground(connectionNotification.notificationId, connectionNotification.notification)

        return super.protect(socket)
    }

    /**
     * Ensure that we stop our foreground service when the service is destroyed
     */
    override fun onDestroy() {
        TimberBreeze.d(TAG, "VPN Service (BackendVpnService) destroyed")

        // Passing true also removes the notification.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onRevoke() {
        // Broadcast to the wrapper that VPN was revoked
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER").apply {
                    putExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED", true)
                }
        )

        super.onRevoke()
    }

    override fun onUnbind(intent: Intent): Boolean {
        stopForeground(true)
        return super.onUnbind(intent)
    }
}
