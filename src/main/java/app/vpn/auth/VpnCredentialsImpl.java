/*
 * Immutable username and password pair. Its constructor is private, so instances come only from
 * ImplBuilder. Each setter rejects null at once, and build rejects any field never set. Both
 * fields are therefore non-null in every instance, which equals and hashCode rely on without null
 * checks.
 */
package app.vpn.auth;

final class VpnCredentialsImpl extends VpnCredentials {
    private final String username;

    private final String password;

    private VpnCredentialsImpl(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any VpnCredentials, comparing through its getters rather than its
        // fields.
        if (obj instanceof VpnCredentials) {
            VpnCredentials that = (VpnCredentials) obj;
            return (this.username.equals(that.getUsername())) && (this.password.equals(that.getPassword()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiply-then-xor for each field, with int overflow wrapping. The result depends only on
        // the two strings that equals compares.
        h *= 1000003;
        h ^= this.username.hashCode();
        h *= 1000003;
        h ^= this.password.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "VpnCredentialsAuthentication{"
                + "username=" + this.username + ", "
                + "password=" + this.password
                + "}";
    }

    static final class ImplBuilder extends VpnCredentialsBuilder {
        private String username;
        private String password;


        @Override
        public VpnCredentials build() {
            String missing = "";
            if (this.username == null) {
                // With neither field set, the message reads Missing required properties: username
                // password.
                missing += " username";
            }
            if (this.password == null) {
                missing += " password";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new VpnCredentialsImpl(
                this.username,
                this.password);
        }

        @Override
        public VpnCredentialsBuilder setPassword(String password) {
            if (password == null) {
                throw new NullPointerException("Null password");
            }
            this.password = password;
            // Returns the same builder so calls can be chained.
            return this;
        }

        @Override
        public VpnCredentialsBuilder setUsername(String username) {
            if (username == null) {
                throw new NullPointerException("Null username");
            }
            this.username = username;
            return this;
        }
    }
}
