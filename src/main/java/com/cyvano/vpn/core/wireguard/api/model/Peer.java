/*
 * Gson model of the Peer section of a WireGuard configuration: allowed IP ranges, endpoint and
 * public key, each under a capitalized JSON key.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Peer {
    /**
     * A List, so a JSON array is expected here; it stays null when the key is absent.
     */
    @SerializedName("AllowedIPs")
    @Expose
    private List<String> allowedIPs;
    @SerializedName("Endpoint")
    @Expose
    private String endpoint;
    @SerializedName("PublicKey")
    @Expose
    private String publicKey;

    public final List<String> getAllowedIPs() {
        return this.allowedIPs;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final void setAllowedIPs(List<String> list) {
        this.allowedIPs = list;
    }

    public final void setEndpoint(String str) {
        this.endpoint = str;
    }

    public final void setPublicKey(String str) {
        this.publicKey = str;
    }
}
