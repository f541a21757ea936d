/*
 * Gson body for WireGuardEndpoint.getWireGuardConfiguration. It has six string fields, each filled
 * through its setter and written under the key in its @SerializedName.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConfigurationRequest {
    @SerializedName("server")
    @Expose
    private String server;
    /**
     * Serialized as uppercase "UUID", unlike the lowercase "uuid" key in
     * WireGuardConfigurationWithBearerAuthRequest, so the two request bodies are not
     * interchangeable.
     */
    @SerializedName("UUID")
    @Expose
    private String uuid;
    @SerializedName("apikey")
    @Expose
    private String apikey;
    @SerializedName("publickey")
    @Expose
    private String publickey;
    @SerializedName("aiouser")
    @Expose
    private String aiouser;
    @SerializedName("aiopass")
    @Expose
    private String aiopass;

    public final String getAiopass() {
        return this.aiopass;
    }

    public final String getAiouser() {
        return this.aiouser;
    }

    public final String getApikey() {
        return this.apikey;
    }

    public final String getPublickey() {
        return this.publickey;
    }

    public final String getServer() {
        return this.server;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /**
     * Setters store their argument as given without checks; a field that is never set stays null.
     */
    public final void setAiopass(String str) {
        this.aiopass = str;
    }

    public final void setAiouser(String str) {
        this.aiouser = str;
    }

    public final void setApikey(String str) {
        this.apikey = str;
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
