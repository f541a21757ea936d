package com.cyvano.vpn.http.api.model.auth;

import java.util.Objects;

/**
 * The VPN credentials a connection logs in with (the "auth" part of the login response).
 */
public final class LoginCredentials {
    private final String username;
    private final String password;

    public LoginCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoginCredentials && Objects.equals(username, ((LoginCredentials) o).username)
                && Objects.equals(password, ((LoginCredentials) o).password);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, password);
    }

    @Override
    public String toString() {
        // The password stays out of logs.
        return "LoginCredentials(username=" + username + ")";
    }
}
