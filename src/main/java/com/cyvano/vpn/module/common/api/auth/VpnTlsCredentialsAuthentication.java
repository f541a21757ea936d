/*
 * Abstract value that combines TLS settings with username and password authentication. builder()
 * returns the concrete Builder, whose build() requires authCipher, username and password but lets
 * tlsCertificate stay null. The tlsCertificate setter's parameter is named tlsAuth.
 */
package com.cyvano.vpn.module.common.api.auth;

public abstract class VpnTlsCredentialsAuthentication implements ITlsCertificateAuthentication, ICredentialsAuthentication {

    public static Builder builder() {
        return new AutoValue_VpnTlsCredentialsAuthentication.Builder();
    }

    public abstract static class Builder {

        public abstract Builder tlsCertificate(String tlsAuth);

        public abstract Builder authCipher(String authCipher);

        public abstract Builder username(String username);

        public abstract Builder password(String password);

        public abstract VpnTlsCredentialsAuthentication build();
    }

}
