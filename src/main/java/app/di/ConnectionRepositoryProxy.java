package app.di;

import app.prefs.LocalPreferences;
import app.remote.AccountCreationRemoteSource;
import app.repository.ConnectionRepository;

public abstract class ConnectionRepositoryProxy implements rb.c_2
{
    /**
     * The enabled flag goes unchanged to the module's creation gateway, along with the remote
     * source and preferences.
     */
    public static ConnectionRepository provideConnectionRepository(VpnModule vpnModule, AccountCreationRemoteSource accountCreationRemoteSource, boolean enabled, LocalPreferences localPreferences) {
        return rb.b_2.d(vpnModule.createCreationGateway(accountCreationRemoteSource, enabled, localPreferences));
    }
}
