/*
 * Builds the SupportRequest that ViewModelModule's createSendCommentsInteractor returns, from six
 * dependencies each held as an untyped Provider. get() pulls every provider once per call and
 * passes the values to the static provideSendCommentsInteractor. That method does the module call,
 * the check through Preconditions.checkProvidesNotNull and the cast. The constructor and create
 * take the providers in the same order in which get() feeds the method's parameters.
 */
package app.di3;

import android.app.Application;
import android.net.ConnectivityManager;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ServerListSource;
import app.vpn.repository.ServerLookup;
import support.SupportRequest;

import javax.inject.Provider;

/**
 * Supplies the contact-support send-comments interactor that ViewModelModule builds.
 */
public final class VpnConnectorFactory implements ScopedProvider {

    private final ViewModelModule module;

    private final Provider applicationProvider;

    private final Provider connectivityManagerProvider;

    /**
     * Feeds the ServerListSource parameter; get() casts its value to that type.
     */
    private final Provider logsProvider;

    /**
     * Feeds the ServerLookup parameter.
     */
    private final Provider contactSupportProvider;

    /**
     * Feeds the SecureCredentialStore parameter.
     */
    private final Provider generalConnectionProvider;

    /**
     * Feeds the WeakCredentialStore parameter.
     */
    private final Provider credentialsProvider;

    public VpnConnectorFactory(ViewModelModule module, Provider applicationProvider, Provider connectivityManagerProvider, Provider logsProvider, Provider contactSupportProvider, Provider generalConnectionProvider, Provider credentialsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.logsProvider = logsProvider;
        this.contactSupportProvider = contactSupportProvider;
        this.generalConnectionProvider = generalConnectionProvider;
        this.credentialsProvider = credentialsProvider;
    }

    public static VpnConnectorFactory create(ViewModelModule module, Provider applicationProvider, Provider connectivityManagerProvider, Provider logsProvider, Provider contactSupportProvider, Provider generalConnectionProvider, Provider credentialsProvider) {
        return new VpnConnectorFactory(module, applicationProvider, connectivityManagerProvider, logsProvider, contactSupportProvider, generalConnectionProvider, credentialsProvider);
    }

    public static SupportRequest provideSendCommentsInteractor(ViewModelModule instance, Application application, ConnectivityManager connectivityManager, ServerListSource serverListSource, ServerLookup serverLookup, SecureCredentialStore secureCredentialStore, WeakCredentialStore weakCredentialStore) {
        return (SupportRequest) Preconditions.checkProvidesNotNull(instance.createSendCommentsInteractor(application, connectivityManager, serverListSource, serverLookup, secureCredentialStore, weakCredentialStore));
    }

    @Override
    public SupportRequest get() {
        // Each raw provider value is cast to its parameter type, so a provider bound to another
        // type fails here with ClassCastException rather than at construction.
        return provideSendCommentsInteractor(module, (Application) applicationProvider.get(), (ConnectivityManager) connectivityManagerProvider.get(), (ServerListSource) logsProvider.get(), (ServerLookup) contactSupportProvider.get(), (SecureCredentialStore) generalConnectionProvider.get(), (WeakCredentialStore) credentialsProvider.get());
    }
}
