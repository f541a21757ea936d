/*
 * Immutable pair of a maintenance status and the server it applies to, with value equality, so two
 * instances with the same status and an equal server compare equal and hash alike.
 */
package app.vpn.config;

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;

import app.model.ServerStatus;
import kotlin.jvm.internal.Intrinsics;

public final class VpnMaintenance {
    private final VpnMaintenanceStatus status;
    private final ServerStatus connectedServer;

    public VpnMaintenance(VpnMaintenanceStatus status, ServerStatus connectedServer) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(connectedServer, "connectedServer");
        this.status = status;
        this.connectedServer = connectedServer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VpnMaintenance)) {
            return false;
        } else {
            VpnMaintenance that = (VpnMaintenance) other;
            // Status is compared by reference, while the server is compared with equals through
            // areEqual.
            if (this.status != that.status) {
                return false;
            } else {
                return Intrinsics.areEqual(this.connectedServer, that.connectedServer);
            }
        }
    }

    @Override
    public int hashCode() {
        // Both fields are non-null after construction, so neither hashCode call can hit null.
        return this.status.hashCode() * 31 + this.connectedServer.hashCode();
    }

    @Override
    public String toString() {
        VpnMaintenanceStatus status = this.status;
        ServerStatus connectedServer = this.connectedServer;
        return "VpnMaintenance(status=" + status + ", connectedServer=" + connectedServer + ")";
    }
}
