/*
 * Holds the ten values LoginResponse$$JsonObjectMapper reads from and writes to JSON, each behind
 * a plain getter and setter with no checks or conversion. The strings and auth start null and stay
 * null when their key is absent. The two long and two int fields start at 0, and serialize writes
 * them out even when nothing was parsed.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The answer to a login or a token refresh. JSON keys are in LoginResponse$$JsonObjectMapper.
 */
@JsonObject
public class LoginResponse {
    private String accessToken;
    private String refreshToken;
    /**
     * Filled with getValueAsLong, so an absent or non-numeric "access_expire_epoch" leaves 0.
     */
    private long accessExpireEpoch;
    private long subEndEpoch;
    /**
     * Null when the answer has no "auth" key or its value is not an object; otherwise it holds the
     * nested username and password.
     */
    private LoginRequestAuth auth;
    private String email;
    /**
     * Stored as the raw integer from "account_status"; nothing in this class gives the numbers a
     * meaning.
     */
    private int accountStatus;
    private int accountType;
    private String uid;
    private String brazeId;

    public LoginResponse() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getAccessExpireEpoch() {
        return accessExpireEpoch;
    }

    public void setAccessExpireEpoch(long accessExpireEpoch) {
        this.accessExpireEpoch = accessExpireEpoch;
    }

    public long getSubEndEpoch() {
        return subEndEpoch;
    }

    public void setSubEndEpoch(long subEndEpoch) {
        this.subEndEpoch = subEndEpoch;
    }

    public LoginRequestAuth getAuth() {
        return auth;
    }

    public void setAuth(LoginRequestAuth auth) {
        this.auth = auth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBrazeId() {
        return brazeId;
    }

    public void setBrazeId(String brazeId) {
        this.brazeId = brazeId;
    }
}
