/*
 * Exposes a username and a password for credentials-based authentication.
 */
package com.cyvano.vpn.module.common.api.auth;

public interface ICredentialsAuthentication {

    String getUsername();

    String getPassword();
}
