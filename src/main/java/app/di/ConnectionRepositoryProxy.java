/*
 * Static provider that builds the ConnectionRepository from the remote source, an enabled flag and
 * LocalPreferences via the module's createCreationGateway; the boolean is passed through
 * unchanged, and a null result throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.device.LocalPreferences;
import app.account.gateway.AccountCreationRemoteSource;
import app.account.creation.ConnectionRepository;

public abstract class ConnectionRepositoryProxy implements Factory
{
    public static ConnectionRepository provideConnectionRepository(AccountCreationModule vpnModule, AccountCreationRemoteSource accountCreationRemoteSource, boolean enabled, LocalPreferences localPreferences) {
        return Preconditions.checkNotNullFromProvides(vpnModule.createCreationGateway(accountCreationRemoteSource, enabled, localPreferences));
    }
}
