/*
 * Dagger factory that yields the INetworkStateProvider: get() pulls a Context from the injected
 * provider and passes it to the component's provideConnectivityChecker. The Context is looked up
 * only when get() runs, not at construction, so that provider must be able to supply a value by
 * then; a null result throws.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

public final class AppStorageFactory implements dagger.internal.Factory {
    private final AppComponent module;
    private final Provider contextProvider;

    public AppStorageFactory(AppComponent module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppStorageFactory create(AppComponent module, Provider contextProvider) {
        return new AppStorageFactory(module, contextProvider);
    }

    public static INetworkStateProvider provideAppStorage(AppComponent module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConnectivityChecker(context));
    }

    @Override
    public INetworkStateProvider get() {
        return provideAppStorage(module, (Context) contextProvider.get());
    }
}
