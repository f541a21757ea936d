package app.di3;

import android.app.Application;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ServerListSource;
import app.vpn.repository.ServerLookup;

import javax.inject.Provider;

/**
 * Supplies the contact-support send-comments interactor that ViewModelModule builds.
 */
public final class VpnConnectorFactory implements ScopedProvider {

    private final ViewModelModule module;

    private final Provider applicationProvider;

    private final Provider systemInformationProvider;

    private final Provider logsProvider;

    private final Provider contactSupportProvider;

    private final Provider generalConnectionProvider;

    private final Provider credentialsProvider;

    public VpnConnectorFactory(ViewModelModule module, Provider applicationProvider, Provider systemInformationProvider, Provider logsProvider, Provider contactSupportProvider, Provider generalConnectionProvider, Provider credentialsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.systemInformationProvider = systemInformationProvider;
        this.logsProvider = logsProvider;
        this.contactSupportProvider = contactSupportProvider;
        this.generalConnectionProvider = generalConnectionProvider;
        this.credentialsProvider = credentialsProvider;
    }

    public static VpnConnectorFactory create(ViewModelModule module, Provider applicationProvider, Provider systemInformationProvider, Provider logsProvider, Provider contactSupportProvider, Provider generalConnectionProvider, Provider credentialsProvider) {
        return new VpnConnectorFactory(module, applicationProvider, systemInformationProvider, logsProvider, contactSupportProvider, generalConnectionProvider, credentialsProvider);
    }

    public static SendCommentsInteractorTBD provideSendCommentsInteractor(ViewModelModule instance, Application application, SystemInformationTBD systemInformationTBD, ServerListSource serverListSource, ServerLookup serverLookup, SecureCredentialStore secureCredentialStore, WeakCredentialStore weakCredentialStore) {
        return (SendCommentsInteractorTBD) Preconditions.checkProvidesNotNull(instance.createSendCommentsInteractor(application, systemInformationTBD, serverListSource, serverLookup, secureCredentialStore, weakCredentialStore));
    }

    @Override
    public SendCommentsInteractorTBD get() {
        return provideSendCommentsInteractor(module, (Application) applicationProvider.get(), (SystemInformationTBD) systemInformationProvider.get(), (ServerListSource) logsProvider.get(), (ServerLookup) contactSupportProvider.get(), (SecureCredentialStore) generalConnectionProvider.get(), (WeakCredentialStore) credentialsProvider.get());
    }
}
