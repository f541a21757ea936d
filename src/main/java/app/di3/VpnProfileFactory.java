/*
 * Builds the LogDelegate that ViewModelModule's createLogsInteractor returns, from five
 * dependencies held as untyped Providers. Each get() calls every provider once, left to right, and
 * hands the values to the static provideLogsInteractor. That method asks the module, runs the
 * result through Preconditions.checkProvidesNotNull and casts it. Nothing is cached here, so each
 * get() yields whatever the module returns for that call.
 */
package app.di3;

import android.app.Application;
import android.net.ConnectivityManager;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;
import app.vpn.repository.ServerListSource;
import com.velvivia.consumervpn.domain.delegate.log.LogDelegate;

import javax.inject.Provider;

/**
 * Supplies the contact-support logs interactor that ViewModelModule builds.
 */
public final class VpnProfileFactory implements ScopedProvider {

    private final ViewModelModule module;

    /**
     * The constructor takes the connectivity manager before the application, the reverse of
     * VpnConnectorFactory, so the arguments to create must follow this order.
     */
    private final Provider connectivityManagerProvider;

    private final Provider applicationProvider;

    /**
     * Feeds the ServerListSource parameter.
     */
    private final Provider logsProvider;

    /**
     * Feeds the SecureCredentialStore parameter.
     */
    private final Provider generalConnectionProvider;

    /**
     * Feeds the WeakCredentialStore parameter.
     */
    private final Provider credentialsProvider;

    public VpnProfileFactory(ViewModelModule module, Provider connectivityManagerProvider, Provider applicationProvider, Provider logsProvider, Provider generalConnectionProvider, Provider credentialsProvider) {
        this.module = module;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.applicationProvider = applicationProvider;
        this.logsProvider = logsProvider;
        this.generalConnectionProvider = generalConnectionProvider;
        this.credentialsProvider = credentialsProvider;
    }

    public static VpnProfileFactory create(ViewModelModule module, Provider connectivityManagerProvider, Provider applicationProvider, Provider logsProvider, Provider generalConnectionProvider, Provider credentialsProvider) {
        return new VpnProfileFactory(module, connectivityManagerProvider, applicationProvider, logsProvider, generalConnectionProvider, credentialsProvider);
    }

    public static LogDelegate provideLogsInteractor(ViewModelModule instance, ConnectivityManager connectivityManager, Application application, ServerListSource serverListSource, SecureCredentialStore secureCredentialStore, WeakCredentialStore weakCredentialStore) {
        return (LogDelegate) Preconditions.checkProvidesNotNull(instance.createLogsInteractor(connectivityManager, application, serverListSource, secureCredentialStore, weakCredentialStore));
    }

    @Override
    public LogDelegate get() {
        // A provider whose value is not of the cast type fails here with ClassCastException.
        return provideLogsInteractor(module, (ConnectivityManager) connectivityManagerProvider.get(), (Application) applicationProvider.get(), (ServerListSource) logsProvider.get(), (SecureCredentialStore) generalConnectionProvider.get(), (WeakCredentialStore) credentialsProvider.get());
    }
}
