package app.di3;

import android.app.Application;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ServerListSource;

import javax.inject.Provider;

/**
 * Supplies the contact-support logs interactor that ViewModelModule builds.
 */
public final class VpnProfileFactory implements ScopedProvider {

    private final ViewModelModule module;

    private final Provider systemInformationProvider;

    private final Provider applicationProvider;

    private final Provider logsProvider;

    private final Provider generalConnectionProvider;

    private final Provider credentialsProvider;

    public VpnProfileFactory(ViewModelModule module, Provider systemInformationProvider, Provider applicationProvider, Provider logsProvider, Provider generalConnectionProvider, Provider credentialsProvider) {
        this.module = module;
        this.systemInformationProvider = systemInformationProvider;
        this.applicationProvider = applicationProvider;
        this.logsProvider = logsProvider;
        this.generalConnectionProvider = generalConnectionProvider;
        this.credentialsProvider = credentialsProvider;
    }

    public static VpnProfileFactory create(ViewModelModule module, Provider systemInformationProvider, Provider applicationProvider, Provider logsProvider, Provider generalConnectionProvider, Provider credentialsProvider) {
        return new VpnProfileFactory(module, systemInformationProvider, applicationProvider, logsProvider, generalConnectionProvider, credentialsProvider);
    }

    public static LogsInteractorTBD provideLogsInteractor(ViewModelModule instance, SystemInformationTBD systemInformationTBD, Application application, ServerListSource serverListSource, SecureCredentialStore secureCredentialStore, WeakCredentialStore weakCredentialStore) {
        return (LogsInteractorTBD) Preconditions.checkProvidesNotNull(instance.createLogsInteractor(systemInformationTBD, application, serverListSource, secureCredentialStore, weakCredentialStore));
    }

    @Override
    public LogsInteractorTBD get() {
        return provideLogsInteractor(module, (SystemInformationTBD) systemInformationProvider.get(), (Application) applicationProvider.get(), (ServerListSource) logsProvider.get(), (SecureCredentialStore) generalConnectionProvider.get(), (WeakCredentialStore) credentialsProvider.get());
    }
}
