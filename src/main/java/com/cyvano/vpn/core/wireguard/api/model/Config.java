/*
 * Gson model of a WireGuard configuration, holding the Interface and Peer sections under the JSON
 * keys "Interface" and "Peer".
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Config {
    @SerializedName("Interface")
    @Expose
    private Interface interface_;
    @SerializedName("Peer")
    @Expose
    private Peer peer;

    public final Interface getInterface() {
        return this.interface_;
    }

    public final Peer getPeer() {
        return this.peer;
    }

    public final void setInterface(Interface interface2) {
        this.interface_ = interface2;
    }

    public final void setPeer(Peer peer2) {
        this.peer = peer2;
    }
}
