package com.velvivia.consumervpn.domain.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The account's username and password, as typed at login and kept for logging in again.
 */
public final class Credentials {
    private final String username;
    private final String password;

    public Credentials(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getPassword() {
        return this.password;
    }
}
