/*
 * Enumerates two API authentication modes: bearer token, or username and password.
 */
package com.cyvano.vpn.core.configuration;

public enum ApiAuthMode {
    BEARER_TOKEN_AUTH,
    USERNAME_PASSWORD_AUTH
}
