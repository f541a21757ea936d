/*
 * Gson model of the configuration reply: a success flag and the Config payload.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConfigurationResponse {
    @SerializedName("config")
    @Expose
    private Config config;
    /**
     * success is a boxed Boolean, so it is null when the key is absent, and unboxing it directly
     * would then throw NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public final Config getConfig() {
        return this.config;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setConfig(Config config2) {
        this.config = config2;
    }

    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }
}
