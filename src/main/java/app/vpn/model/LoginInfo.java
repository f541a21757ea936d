/*
 * Carries the result of a login: access and refresh tokens, account type and status codes, two
 * long values and an email. It is built either from raw values or by copying a LoginResponse. Its
 * fields are not final, but nothing in this class reassigns them after construction. equals and
 * hashCode cover all seven fields and allow any string field to be null.
 */
package app.vpn.model;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import kotlin.jvm.internal.Intrinsics;

public final class LoginInfo {
    private String accessToken;
    private String refreshToken;
    private int accountType;
    private int accountStatus;
    private long accessExpireEpoch;
    private long subEndEpoch;
    private String email;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginInfo)) return false;

        LoginInfo other = (LoginInfo) o;

        // areEqual treats two null strings as equal, so two instances missing the same tokens
        // still compare equal.
        if (!Intrinsics.areEqual(this.accessToken, other.accessToken)) return false;
        if (!Intrinsics.areEqual(this.refreshToken, other.refreshToken)) return false;
        if (this.accountType != other.accountType) return false;
        if (this.accountStatus != other.accountStatus) return false;
        if (this.accessExpireEpoch != other.accessExpireEpoch) return false;
        if (this.subEndEpoch != other.subEndEpoch) return false;
        if (!Intrinsics.areEqual(this.email, other.email)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each string field may be null and then counts as 0. The int and long fields are folded
        // in the same order equals compares them, with the multiply-by-31 scheme.
        int hash = (this.accessToken != null ? this.accessToken.hashCode() : 0) * 31;

        hash = (hash + (this.refreshToken != null ? this.refreshToken.hashCode() : 0)) * 31;

        hash = ((((hash + this.accountType) * 31 + this.accountStatus) * 31
                + Long.hashCode(this.accessExpireEpoch)) * 31
                + Long.hashCode(this.subEndEpoch)) * 31;

        return hash + (this.email != null ? this.email.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VpnLoginResponse(accessToken=" + this.accessToken + ", refreshToken="
                + this.refreshToken + ", accountType=" + this.accountType + ", accountStatus="
                + this.accountStatus + ", accessExpireEpoch=" + this.accessExpireEpoch
                + ", subEndEpoch=" + this.subEndEpoch + ", email=" + this.email + ")";
    }

    /**
     * Performs no null checks, so any string argument may be null.
     */
    public LoginInfo(String accessToken, String refreshToken, int accountType, int accountStatus,
                     long accessExpireEpoch, long subEndEpoch, String email) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.email = email;
    }

    /**
     * Only the response itself is null-checked. Its values are copied as returned.
     */
    public LoginInfo(LoginResponse loginResponse) {
        Intrinsics.checkNotNullParameter(loginResponse, "loginResponse");

        this.accessToken = loginResponse.getAccessToken();
        this.refreshToken = loginResponse.getRefreshToken();
        this.accountType = loginResponse.getAccountType();
        this.accountStatus = loginResponse.getAccountStatus();
        // Both long values are taken as the response's raw numbers, with no conversion.
        this.accessExpireEpoch = loginResponse.getAccessExpireEpoch();
        this.subEndEpoch = loginResponse.getSubEndEpoch();
        this.email = loginResponse.getEmail();
    }
}
