package org.strongswan.android.logic;

/**
 * Stand-in for strongSwan's manager of trusted CA certificates; there is no system certificate
 * store to load here.
 */
public final class TrustedCertificateManager {
    private static final TrustedCertificateManager INSTANCE = new TrustedCertificateManager();

    public static TrustedCertificateManager getInstance() {
        return INSTANCE;
    }

    public synchronized TrustedCertificateManager load() {
        return this;
    }
}
