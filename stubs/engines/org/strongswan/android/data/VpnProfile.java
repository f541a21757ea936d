/*
 * Holds one IKEv2 profile's settings as plain get/set pairs. Each instance gets a random UUID when
 * constructed, and VpnProfileDataSource stores the profile under that UUID. Selected-apps handling
 * starts as disabled, and split tunneling and domains start as empty collections.
 */
package org.strongswan.android.data;

import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Stand-in for strongSwan's org.strongswan.android.data.VpnProfile: the settings of one IKEv2
 * connection, with the members the app sets and the engine reads.
 */
public class VpnProfile {

    public enum SelectedAppsHandling {
        SELECTED_APPS_DISABLE,
        SELECTED_APPS_EXCLUDE,
        SELECTED_APPS_ONLY
    }

    private final UUID uuid = UUID.randomUUID();
    private int flags;
    private String dnsServers;
    private String serverHost;
    private String identity;
    private String username;
    private String password;
    private String certAlias;
    private String userCertAlias;
    private String remoteId;
    private String localId;
    private Integer mtu;
    private Integer port;
    private SelectedAppsHandling selectedAppsHandling = SelectedAppsHandling.SELECTED_APPS_DISABLE;
    private VpnType vpnConnectionType;
    private String networks;
    private SortedSet<String> splitTunneling = new TreeSet<>();
    private java.util.List<String> domains = new java.util.ArrayList<>();

    public UUID getUUID() { return uuid; }
    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }
    public String getDnsServers() { return dnsServers; }
    public void setDnsServers(String dnsServers) { this.dnsServers = dnsServers; }
    public String getServerHost() { return serverHost; }
    public void setServerHost(String serverHost) { this.serverHost = serverHost; }
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getCertAlias() { return certAlias; }
    public void setCertAlias(String certAlias) { this.certAlias = certAlias; }
    public String getUserCertAlias() { return userCertAlias; }
    public void setUserCertAlias(String userCertAlias) { this.userCertAlias = userCertAlias; }
    public String getRemoteId() { return remoteId; }
    public void setRemoteId(String remoteId) { this.remoteId = remoteId; }
    public String getLocalId() { return localId; }
    public void setLocalId(String localId) { this.localId = localId; }
    public Integer getMtu() { return mtu; }
    public void setMtu(Integer mtu) { this.mtu = mtu; }
    public Integer getPort() { return port; }
    public void setPort(Integer port) { this.port = port; }
    public SelectedAppsHandling getSelectedAppsHandling() { return selectedAppsHandling; }
    public void setSelectedAppsHandling(SelectedAppsHandling handling) { this.selectedAppsHandling = handling; }
    public VpnType getVpnConnectionType() { return vpnConnectionType; }
    public void setVpnConnectionType(VpnType type) { this.vpnConnectionType = type; }
    public String getNetworks() { return networks; }
    public void setNetworks(String networks) { this.networks = networks; }
    public SortedSet<String> getSplitTunneling() { return splitTunneling; }
    public void setSplitTunneling(SortedSet<String> splitTunneling) { this.splitTunneling = splitTunneling; }
    public java.util.List<String> getDomains() { return domains; }
    public void setDomains(java.util.List<String> domains) { this.domains = domains; }
}
