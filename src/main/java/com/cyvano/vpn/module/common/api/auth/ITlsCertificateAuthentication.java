/*
 * Exposes a TLS certificate and an auth cipher name. The constants give the MD5, SHA1 and SHA256
 * cipher names.
 */
package com.cyvano.vpn.module.common.api.auth;

public interface ITlsCertificateAuthentication {

    String AUTH_CIPHER_MD5 = "MD5";
    String AUTH_CIPHER_SHA1 = "SHA1";
    String AUTH_CIPHER_SHA256 = "SHA256";

    String getTlsCertificate();

    String getAuthCipher();
}
