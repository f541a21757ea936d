/*
 * Holds the five nullable strings that RefreshRequest$$JsonObjectMapper reads from or turns into
 * the refresh body. The no-argument constructor leaves every field null for the mapper to fill
 * through setters. Getters and setters pass values through unchanged.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The token refresh body; the constructor takes client, os, refresh token, API key and access token in that order. JSON keys are in RefreshRequest$$JsonObjectMapper.
 */
@JsonObject
public class RefreshRequest {
    private String client;
    private String os;
    private String refreshToken;
    private String apiKey;
    private String accessToken;

    public RefreshRequest() {
    }

    /**
     * Stores the arguments as given, with no null or empty checks. Any argument passed as null is
     * later left out of the serialized body.
     */
    public RefreshRequest(String client, String os, String refreshToken, String apiKey, String accessToken) {
        this.client = client;
        this.os = os;
        this.refreshToken = refreshToken;
        this.apiKey = apiKey;
        this.accessToken = accessToken;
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

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
