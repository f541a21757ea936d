/*
 * Holds the six strings of a login body; each stays null until set, and its mapper leaves null
 * fields out of the JSON.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The login body that LoginRequestBuilder serializes. JSON keys are in LoginRequest$$JsonObjectMapper.
 */
@JsonObject
public class LoginRequest {
    private String username;
    private String password;
    /**
     * Sent under the JSON key device_id.
     */
    private String deviceId;
    /**
     * Sent under the JSON key api_key.
     */
    private String apiKey;
    private String client;
    private String os;

    /**
     * The mapper's parse creates instances through this constructor before filling them.
     */
    public LoginRequest() {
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
