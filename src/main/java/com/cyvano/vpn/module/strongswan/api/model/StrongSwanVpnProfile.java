/*
 * Holds IKEv2 settings without changing them. The second constructor follows Kotlin's
 * default-argument form: an int mask picks which optional arguments to replace with null, and the
 * marker only tells it apart from the first constructor. Every field is stored as passed, and the
 * getters return those same references.
 */
package com.cyvano.vpn.module.strongswan.api.model;

import java.util.List;
import java.util.SortedSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The settings of one IKEv2 connection, as StrongSwanConfiguration turns them into a strongSwan
 * profile. dns holds the DNS servers and routes the networks sent through the tunnel.
 */
public final class StrongSwanVpnProfile {
    private final String hostName;
    private final String username;
    private final String password;
    private final String certificateAlias;
    private final String userCertificateAlias;
    private final String remoteId;
    private final String localId;
    /**
     * Null here means no MTU was given; the mask constructor uses null as its default.
     */
    private final Integer mtu;
    /**
     * The mask never clears the port, so a null port can only come from the caller.
     */
    private final Integer port;
    /**
     * A SortedSet, so iterating it gives the entries in the set's own sort order, not the order
     * they were added.
     */
    private final SortedSet<String> splitTunneling;
    private final StrongSwanVpnType vpnType;
    private final String dns;
    private final String routes;
    private final List<String> domains;

    public StrongSwanVpnProfile(String hostName, String username, String password, String certificateAlias,
                                String userCertificateAlias, String remoteId, String localId, Integer mtu,
                                Integer port, SortedSet<String> splitTunneling, StrongSwanVpnType vpnType,
                                String dns, String routes, List<String> domains) {
        this.hostName = hostName;
        this.username = username;
        this.password = password;
        this.certificateAlias = certificateAlias;
        this.userCertificateAlias = userCertificateAlias;
        this.remoteId = remoteId;
        this.localId = localId;
        this.mtu = mtu;
        this.port = port;
        this.splitTunneling = splitTunneling;
        this.vpnType = vpnType;
        this.dns = dns;
        this.routes = routes;
        this.domains = domains;
    }

    /**
     * Bits 3, 4, 6 and 7 of the mask leave the certificate aliases, the local id and the MTU unset.
     */
    public StrongSwanVpnProfile(String hostName, String username, String password, String certificateAlias,
                                String userCertificateAlias, String remoteId, String localId, Integer mtu,
                                Integer port, SortedSet<String> splitTunneling, StrongSwanVpnType vpnType,
                                String dns, String routes, List<String> domains, int mask,
                                DefaultConstructorMarker marker) {
        // Example: mask 72 (64 + 8) makes certificateAlias and localId null and keeps every other
        // argument. Mask bits other than 8, 16, 64 and 128, such as 2, change nothing.
        this(hostName, username, password, (mask & 8) != 0 ? null : certificateAlias,
                (mask & 16) != 0 ? null : userCertificateAlias, remoteId, (mask & 64) != 0 ? null : localId,
                (mask & 128) != 0 ? null : mtu, port, splitTunneling, vpnType, dns, routes, domains);
    }

    /**
     * No copies are made. The set and list returned by getSplitTunneling and getDomains are the
     * caller's own collections, and changes to them show up here.
     */
    public String getHostName() { return hostName; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getCertificateAlias() { return certificateAlias; }
    public String getUserCertificateAlias() { return userCertificateAlias; }
    public String getRemoteId() { return remoteId; }
    public String getLocalId() { return localId; }
    public Integer getMtu() { return mtu; }
    public Integer getPort() { return port; }
    public SortedSet<String> getSplitTunneling() { return splitTunneling; }
    public StrongSwanVpnType getVpnType() { return vpnType; }
    public String getDns() { return dns; }
    public String getRoutes() { return routes; }
    public List<String> getDomains() { return domains; }
}
