/*
 * Holds the address string and never changes it.
 */
package com.velvivia.consumervpn.domain.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The public address the device is seen with.
 */
public final class IpGeoLocationInfo {
    private final String ipAddress;

    public IpGeoLocationInfo(String ipAddress) {
        // A null address throws here, so getIpAddress never returns null.
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        this.ipAddress = ipAddress;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }
}
