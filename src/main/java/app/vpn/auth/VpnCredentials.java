/*
 * Abstract credentials type with a builder factory. Each builder() call returns a new
 * VpnCredentialsImpl.ImplBuilder, whose setters return the builder so calls can be chained before
 * build.
 */
package app.vpn.auth;

public abstract class VpnCredentials implements Credentials2 {
    public static VpnCredentialsBuilder builder() {
        return new VpnCredentialsImpl.ImplBuilder();
    }

    public static abstract class VpnCredentialsBuilder {

        public abstract VpnCredentials build();

        public abstract VpnCredentialsBuilder setPassword(String password);

        public abstract VpnCredentialsBuilder setUsername(String username);
    }
}
