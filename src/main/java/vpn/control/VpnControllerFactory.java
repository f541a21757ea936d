/*
 * A Dagger factory that holds only providers, so nothing is resolved until get() is called. Each
 * get() asks all five providers in constructor order and passes their values to a new
 * VpnController, so every controller gets whatever instances the providers return at that moment.
 */
package vpn.control;

import android.content.Context;

import app.serverupdate.ServerListLoader;
import app.vpn.config.ConnectionCreator;
import app.vpn.config.GeoInfoUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the VpnController (VpnComponent keeps one, through DoubleCheck).
 */
public final class VpnControllerFactory implements Factory<VpnController> {
    private final Provider<Context> contextProvider;
    private final Provider<VpnStatusManager> statusManagerProvider;
    private final Provider<ConnectionCreator> connectionCreatorProvider;
    private final Provider<ServerListLoader> serverListLoaderProvider;
    private final Provider<GeoInfoUpdater> geoInfoUpdaterProvider;

    public VpnControllerFactory(Provider<Context> contextProvider, Provider<VpnStatusManager> statusManagerProvider,
                                Provider<ConnectionCreator> connectionCreatorProvider,
                                Provider<ServerListLoader> serverListLoaderProvider,
                                Provider<GeoInfoUpdater> geoInfoUpdaterProvider) {
        this.contextProvider = contextProvider;
        this.statusManagerProvider = statusManagerProvider;
        this.connectionCreatorProvider = connectionCreatorProvider;
        this.serverListLoaderProvider = serverListLoaderProvider;
        this.geoInfoUpdaterProvider = geoInfoUpdaterProvider;
    }

    /**
     * Passes raw providers to the typed constructor without a check, so a provider of the wrong
     * type fails only when get() uses its value, with ClassCastException.
     */
    public static VpnControllerFactory create(Provider contextProvider, Provider statusManagerProvider,
                                              Provider connectionCreatorProvider, Provider serverListLoaderProvider,
                                              Provider geoInfoUpdaterProvider) {
        return new VpnControllerFactory(contextProvider, statusManagerProvider, connectionCreatorProvider,
                serverListLoaderProvider, geoInfoUpdaterProvider);
    }

    @Override
    public VpnController get() {
        // If any provider throws, get() fails and no controller is built.
        return new VpnController(contextProvider.get(), statusManagerProvider.get(), connectionCreatorProvider.get(),
                serverListLoaderProvider.get(), geoInfoUpdaterProvider.get());
    }
}
