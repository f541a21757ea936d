/*
 * Turns a StrongSwanVpnProfile into a strongSwan VpnProfile and passes it, with the two
 * notification configurations, to a new VpnConnection. The profile and notifications are fixed at
 * construction, while the context, state manager and network provider arrive with each
 * createVpnConnection call. Each call builds a new VpnProfile from the stored profile.
 */
package com.cyvano.vpn.module.strongswan.api.configuration

import android.content.Context

import app.vpn.state.VpnConnection

import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnProfile
import com.cyvano.vpn.module.strongswan.api.model.StrongSwanVpnType

import com.cyvano.vpn.module.common.api.VpnStateManager

import vpn.VpnConnectionFactory

import vpn.notification.NotificationConfigurable

import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider

import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnType

/**
 * Used to configure a StrongSwan connection.
 * @see [StrongSwanVpnType]
 */
data class StrongSwanConfiguration(
  private val vpnProfile: StrongSwanVpnProfile,
  private val notificationConfiguration: NotificationConfigurable,
  private val revokedNotification: NotificationConfigurable
) : VpnConnectionFactory {

  override fun createVpnConnection(
    context: Context,
    vpnStateManager: VpnStateManager,
    networkStateProvider: INetworkStateProvider
  ): VpnConnection {
    // The context, state manager and provider pass straight through; only the profile is assembled
    // here.
    return VpnConnection(
      context,
      vpnStateManager,
      networkStateProvider,
      notificationConfiguration,
      revokedNotification,
      VpnProfile().apply {
        flags = 2
        dnsServers = vpnProfile.dns
        serverHost = vpnProfile.hostName
        identity = vpnProfile.hostName
        username = vpnProfile.username
        password = vpnProfile.password
        certAlias = vpnProfile.certificateAlias
        userCertAlias = vpnProfile.userCertificateAlias
        remoteId = vpnProfile.remoteId
        localId = vpnProfile.localId
        mtu = vpnProfile.mtu
        port = vpnProfile.port
        // Selected-apps handling is always exclude mode, whatever the source profile holds.
        selectedAppsHandling = VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE
        // This when has no else branch, so any new StrongSwanVpnType value needs a matching
        // VpnType branch here before the code compiles.
        vpnConnectionType = when (vpnProfile.vpnType) {
          StrongSwanVpnType.IKEV2_EAP -> VpnType.IKEV2_EAP
          StrongSwanVpnType.IKEV2_CERT -> VpnType.IKEV2_CERT
          StrongSwanVpnType.IKEV2_CERT_EAP -> VpnType.IKEV2_CERT_EAP
          StrongSwanVpnType.IKEV2_EAP_TLS -> VpnType.IKEV2_EAP_TLS
          StrongSwanVpnType.IKEV2_BYOD_EAP -> VpnType.IKEV2_BYOD_EAP
        }
        networks = vpnProfile.routes

        // A null splitTunneling or domains leaves the VpnProfile's own value untouched instead of
        // overwriting it with null.
        vpnProfile.splitTunneling?.let { splitTunneling = it }
        vpnProfile.domains?.let { domains = it }
      }
    )
  }
}
