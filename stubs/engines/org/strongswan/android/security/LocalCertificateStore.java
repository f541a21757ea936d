package org.strongswan.android.security;

/**
 * Stand-in for strongSwan's store of locally installed certificates; only the context provider
 * it reads from is kept.
 */
public final class LocalCertificateStore {
    public static LocalCertificateStoreContextProvider contextProvider;

    private LocalCertificateStore() {
    }
}
