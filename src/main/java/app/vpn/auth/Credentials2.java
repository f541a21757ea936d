/*
 * Read-only pair of username and password, implemented by VpnCredentials.
 */
package app.vpn.auth;

public interface Credentials2 {

    String getPassword();

    String getUsername();
}
