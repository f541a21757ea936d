/*
 * VPN service built on the GoBackend service that adds logging, a revoke broadcast and foreground
 * handling. Each protect call posts the shared connection notification and promotes the service to
 * the foreground before delegating; onDestroy and onUnbind leave the foreground state. The
 * notification sits in the companion object and must be set through setConnectionNotification
 * before protect runs.
 */
package com.velvivia.wireguard.android.segregation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.wireguard.android.backend.GoBackend
import app.logging.Logger
import vpn.notification.NotificationConfigurable

open class BackendVpnService : GoBackend.VpnService() {

    private val logTag = "WireGuard/BackendVpnService"

    override fun onCreate() {
        Logger.INSTANCE.debug("%s: VPN Service (BackendVpnService) created", logTag)
        super.onCreate()
    }

    override fun onDestroy() {
        Logger.INSTANCE.debug("%s: VPN Service (BackendVpnService) destroyed", logTag)
        // Passing true also removes the foreground notification.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onRevoke() {
        // The broadcast carries the revoked flag set to true and is sent before the base handling,
        // so local receivers for this action learn the VPN was taken away.
        val vpnRevokeIntent = Intent("com.wireguard.android.backend.BROADCAST_VPN_WRAPPER")
        vpnRevokeIntent.putExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED", true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(vpnRevokeIntent)
        super.onRevoke()
    }

    override fun onUnbind(intent: Intent): Boolean {
        stopForeground(true)
        return super.onUnbind(intent)
    }

    override fun protect(socket: Int): Boolean {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(
            connectionNotification.notificationId,
            connectionNotification.notification
        )
        startForeground(
            connectionNotification.notificationId,
            connectionNotification.notification
        )

        return super.protect(socket)
    }

    companion object {
        /**
         * Reading this before setConnectionNotification throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var connectionNotification: NotificationConfigurable

        fun setConnectionNotification(connectionNotification: NotificationConfigurable) {
            this.connectionNotification = connectionNotification
        }
    }
}
