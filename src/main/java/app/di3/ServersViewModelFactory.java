/*
 * Builds the contact-support presenter. On each get(), the Application, SettingsStore, LogDelegate
 * and SupportRequest are read from four raw providers, in that order. They are passed with
 * RepositoryModule to provideContactSupportPresenter, which calls createContactSupportPresenter
 * and passes the result through Preconditions.checkProvidesNotNull. The factory caches nothing, so
 * every get() creates a new ContactSupportPresenter.
 */
package app.di3;

import android.app.Application;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.settings.SettingsStore;
import com.velvivia.consumervpn.domain.delegate.log.LogDelegate;
import support.ContactSupportPresenter;
import support.SupportRequest;

import javax.inject.Provider;

/**
 * Supplies the contact-support screen's presenter through RepositoryModule.
 */
public final class ServersViewModelFactory implements ScopedProvider {

    private final RepositoryModule module;

    private final Provider applicationProvider;

    private final Provider schedulerProvider;

    private final Provider logsProvider;

    private final Provider commentsProvider;

    /**
     * The provider order must match the casts in get(): logsProvider must yield a LogDelegate and
     * commentsProvider a SupportRequest, or get() throws ClassCastException.
     */
    public ServersViewModelFactory(RepositoryModule module, Provider applicationProvider, Provider schedulerProvider, Provider logsProvider, Provider commentsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.logsProvider = logsProvider;
        this.commentsProvider = commentsProvider;
    }

    public static ServersViewModelFactory create(RepositoryModule module, Provider applicationProvider, Provider schedulerProvider, Provider logsProvider, Provider commentsProvider) {
        return new ServersViewModelFactory(module, applicationProvider, schedulerProvider, logsProvider, commentsProvider);
    }

    /**
     * Static, so callers already holding the dependencies can build the presenter without a
     * factory instance.
     */
    public static ContactSupportPresenter provideContactSupportPresenter(RepositoryModule instance, Application application, SettingsStore settingsStore, LogDelegate logDelegate, SupportRequest supportRequest) {
        return (ContactSupportPresenter) Preconditions.checkProvidesNotNull(instance.createContactSupportPresenter(application, settingsStore, logDelegate, supportRequest));
    }

    @Override
    public ContactSupportPresenter get() {
        return provideContactSupportPresenter(module, (Application) applicationProvider.get(), (SettingsStore) schedulerProvider.get(), (LogDelegate) logsProvider.get(), (SupportRequest) commentsProvider.get());
    }
}
