/*
 * Provides the StateProvider: each get() reads a Fetcher from fetcherProvider, casts it, and calls
 * ViewModelModule.createStateProvider via provideStateProvider, whose result goes through
 * Preconditions.checkProvidesNotNull.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.fetch.Fetcher;
import notifications.StateProvider;

import javax.inject.Provider;

/**
 * Supplies the notification-permission state that ViewModelModule builds from a Fetcher.
 */
public final class ViewModelFactory implements ScopedProvider {

    private final ViewModelModule module;

    private final Provider fetcherProvider;

    public ViewModelFactory(ViewModelModule module, Provider fetcherProvider) {
        this.module = module;
        this.fetcherProvider = fetcherProvider;
    }

    public static ViewModelFactory create(ViewModelModule module, Provider fetcherProvider) {
        return new ViewModelFactory(module, fetcherProvider);
    }

    public static StateProvider provideStateProvider(ViewModelModule instance, Fetcher fetcher) {
        return (StateProvider) Preconditions.checkProvidesNotNull(instance.createStateProvider(fetcher));
    }

    @Override
    public StateProvider get() {
        // A null Fetcher is rejected inside createStateProvider by checkNotNullParameter;
        // otherwise each call wraps the Fetcher in a new PermissionStateProvider.
        return provideStateProvider(module, (Fetcher) fetcherProvider.get());
    }
}
