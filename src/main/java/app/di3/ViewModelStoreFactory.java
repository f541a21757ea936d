/*
 * Supplies an AboutPresenter by asking RepositoryModule for one on every get(), with no caching
 * here. The static provideAboutPresenter does the work: it passes the module's result through
 * Preconditions.checkProvidesNotNull and casts it, so get() and direct callers share one path.
 */
package app.di3;

import about.AboutPresenter;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import javax.inject.Provider;

/**
 * Supplies the About screen's presenter through RepositoryModule.
 */
public final class ViewModelStoreFactory implements ScopedProvider {

    private final RepositoryModule module;

    public ViewModelStoreFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ViewModelStoreFactory create(RepositoryModule module) {
        return new ViewModelStoreFactory(module);
    }

    public static AboutPresenter provideAboutPresenter(RepositoryModule instance) {
        return (AboutPresenter) Preconditions.checkProvidesNotNull(instance.createAboutPresenter());
    }

    @Override
    public AboutPresenter get() {
        return provideAboutPresenter(module);
    }
}
