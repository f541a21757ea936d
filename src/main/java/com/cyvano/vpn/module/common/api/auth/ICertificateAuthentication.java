/*
 * Exposes a certificate string and a key string for certificate-based authentication.
 */
package com.cyvano.vpn.module.common.api.auth;

public interface ICertificateAuthentication {

    String getCertificate();

    String getKey();
}
