package org.strongswan.android.security;

import java.security.Provider;

/**
 * Stand-in for strongSwan's security provider of the local certificate key store; it provides no
 * algorithms here.
 */
public final class LocalCertificateKeyStoreProvider extends Provider {

    public LocalCertificateKeyStoreProvider() {
        super("LocalCertificateKeyStoreProvider", "1.0", "strongSwan local certificate store (stand-in)");
    }
}
