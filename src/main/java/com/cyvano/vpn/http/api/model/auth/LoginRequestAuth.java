package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The VPN credentials a login answer carries under "auth". JSON keys are in LoginRequestAuth$$JsonObjectMapper.
 */
@JsonObject
public class LoginRequestAuth {
    private String username;
    private String password;

    public LoginRequestAuth() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
