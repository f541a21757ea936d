/*
 * Gson body for the bearer-authenticated configuration call. It carries only server, uuid and
 * publickey; any other values go in the header map passed with it.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WireGuardConfigurationWithBearerAuthRequest {
    @SerializedName("server")
    @Expose
    private String server;
    /**
     * Lowercase "uuid" key, unlike the "UUID" key in ConfigurationRequest.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("publickey")
    @Expose
    private String publickey;

    public final String getPublickey() {
        return this.publickey;
    }

    public final String getServer() {
        return this.server;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setPublickey(String str) {
        this.publickey = str;
    }

    public final void setServer(String str) {
        this.server = str;
    }

    public final void setUuid(String str) {
        this.uuid = str;
    }
}
