/*
 * Maps server maintenance states to integer codes 1 to 3, returned by getStatus.
 */
package com.cyvano.vpn.core.configuration;

public enum VpnMaintenanceStatus {

    ACTIVE(1),
    UPCOMING_MAINTENANCE(2),
    IN_MAINTENANCE(3);

    /**
     * These codes are separate from ordinal(), which starts at 0 rather than 1.
     */
    private final int status;

    VpnMaintenanceStatus(final int status){
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }
}
