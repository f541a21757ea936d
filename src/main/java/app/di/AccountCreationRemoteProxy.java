/*
 * Static provider that builds the AccountCreationRemoteSource by handing the data source and Gson
 * to the module's createExternalGateway; Dagger's check turns a null result into a
 * NullPointerException instead of injecting null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.google.gson.Gson;

import app.account.gateway.AccountCreationRemoteSource;

public abstract class AccountCreationRemoteProxy implements Factory
{
    public static AccountCreationRemoteSource provideAccountCreationRemote(AccountCreationModule vpnModule, AccountCreationDataSource accountCreationDataSource, Gson gson) {
        return Preconditions.checkNotNullFromProvides(vpnModule.createExternalGateway(accountCreationDataSource, gson));
    }
}
