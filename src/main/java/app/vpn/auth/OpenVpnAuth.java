/*
 * Closed hierarchy describing OpenVPN authentication; UserPass just carries the username and
 * password it was built with.
 */
package app.vpn.auth;

/**
 * How an OpenVPN connection authenticates. Only username and password are supported.
 */
public abstract class OpenVpnAuth {

    /**
     * The private constructor lets only nested classes extend OpenVpnAuth.
     */
    private OpenVpnAuth() {
    }

    public static final class UserPass extends OpenVpnAuth {
        private final String username;
        private final String password;

        public UserPass(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
