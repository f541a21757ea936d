package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The answer to a logout. JSON keys are in LogoutResponse$$JsonObjectMapper.
 */
@JsonObject
public class LogoutResponse {
    private boolean success;

    public LogoutResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
