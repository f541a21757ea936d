/*
 * A Dagger factory with no inputs; each get() returns a new VpnStatusManager.
 */
package vpn.control;

import dagger.internal.Factory;

/**
 * Builds the controller's VpnStatusManager (VpnComponent).
 */
public final class ServerSyncFactory implements Factory<VpnStatusManager> {
    public static ServerSyncFactory create() {
        return new ServerSyncFactory();
    }

    @Override
    public VpnStatusManager get() {
        return new VpnStatusManager();
    }
}
