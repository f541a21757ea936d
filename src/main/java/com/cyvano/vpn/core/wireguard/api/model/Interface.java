/*
 * Gson model of the Interface section: a DNS list and an address from JSON, plus a private key set
 * locally.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Interface {
    @SerializedName("DNS")
    @Expose
    private List<String> dns;
    @SerializedName("Address")
    @Expose
    private String address;
    private String privateKey;

    public final String getAddress() {
        return this.address;
    }

    public final List<String> getDns() {
        return this.dns;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setDns(List<String> list) {
        this.dns = list;
    }

    public final void setPrivateKey(String str) {
        this.privateKey = str;
    }
}
