/*
 * Abstract value that combines TLS settings with certificate authentication. builder() returns the
 * concrete Builder, whose build() requires authCipher, key and certificate and leaves
 * tlsCertificate optional. The tlsCertificate setter's parameter is named tlsAuth.
 */
package com.cyvano.vpn.module.common.api.auth;

public abstract class VpnTlsCertificateAuthentication implements ITlsCertificateAuthentication, ICertificateAuthentication {

    public static Builder builder() {
        return new AutoValue_VpnTlsCertificateAuthentication.Builder();
    }

    public abstract static class Builder {

        public abstract Builder tlsCertificate(String tlsAuth);

        public abstract Builder authCipher(String authCipher);

        public abstract Builder key(String key);

        public abstract Builder certificate(String certificate);

        public abstract VpnTlsCertificateAuthentication build();
    }

}
