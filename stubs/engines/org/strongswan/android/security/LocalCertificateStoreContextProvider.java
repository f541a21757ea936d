package org.strongswan.android.security;

import android.content.Context;

/**
 * Stand-in for strongSwan's provider of the context in which local certificates are stored.
 */
public interface LocalCertificateStoreContextProvider {

    Context onProvideContext();
}
