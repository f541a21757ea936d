package com.velvivia.wireguard.android.segregation

import android.content.Context
import android.content.Intent
import android.net.VpnService
import com.wireguard.android.backend.BackendException
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import vpn.notification.NotificationConfigurable

/**
 * Stand-in for the app's WireGuard backend (WireGuard's GoBackend with the app's own
 * BackendVpnService and notification). The wg-go native library cannot run here: bringing a
 * tunnel up checks the VPN consent as GoBackend does, renders the configuration as wg-go would
 * get it, starts the VPN service and reports the tunnel UP; bringing it down reports DOWN.
 */
class WireGuardBackend(private val context: Context) {
    private var currentTunnel: Tunnel? = null
    private var state = 0

    fun setNotificationConfig(notification: NotificationConfigurable) {
        BackendVpnService.setConnectionNotification(notification)
    }

    fun setConnectionState(connectionState: Int) {
        state = connectionState
    }

    fun getConnectionState(): Int = state

    fun setState(tunnel: Tunnel, newState: Tunnel.State, config: Config?): Tunnel.State {
        val target = if (newState == Tunnel.State.TOGGLE) {
            if (currentTunnel == tunnel) Tunnel.State.DOWN else Tunnel.State.UP
        } else newState
        if (target == Tunnel.State.UP) {
            val tunnelConfig = config ?: throw BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG)
            if (VpnService.prepare(context) != null) {
                throw BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED)
            }
            tunnelConfig.toWgUserspaceString()
            context.startService(Intent(context, BackendVpnService::class.java))
            currentTunnel = tunnel
            tunnel.onStateChange(Tunnel.State.UP)
            return Tunnel.State.UP
        }
        val running = currentTunnel ?: throw IllegalStateException("No tunnel is up")
        currentTunnel = null
        context.stopService(Intent(context, BackendVpnService::class.java))
        running.onStateChange(Tunnel.State.DOWN)
        return Tunnel.State.DOWN
    }
}
