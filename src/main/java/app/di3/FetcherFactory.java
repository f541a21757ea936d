/*
 * Supplies a Fetcher made by NetworkModule.createFetcher from the Application that
 * applicationProvider returns on each get().
 */
package app.di3;

import android.app.Application;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.fetch.Fetcher;

import javax.inject.Provider;

public final class FetcherFactory implements ScopedProvider {

    private final NetworkModule module;

    private final Provider applicationProvider;

    public FetcherFactory(NetworkModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static FetcherFactory create(NetworkModule module, Provider applicationProvider) {
        return new FetcherFactory(module, applicationProvider);
    }

    /**
     * Static path for callers that already hold an Application; the result passes through
     * Preconditions.checkProvidesNotNull and is cast to Fetcher.
     */
    public static Fetcher provideFetcher(NetworkModule instance, Application application) {
        return (Fetcher) Preconditions.checkProvidesNotNull(instance.createFetcher(application));
    }

    @Override
    public Fetcher get() {
        // Keeps no instance, so each call builds through the module again.
        return provideFetcher(module, (Application) applicationProvider.get());
    }
}
