package app.di;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.google.gson.Gson;

import app.remote.AccountCreationRemoteSource;

public abstract class AccountCreationRemoteProxy implements rb.c_2
{
    /**
     * The remote source is built by the module's external gateway from the data source and a Gson
     * instance.
     */
    public static AccountCreationRemoteSource provideAccountCreationRemote(VpnModule vpnModule, AccountCreationDataSource accountCreationDataSource, Gson gson) {
        return rb.b_2.d(vpnModule.createExternalGateway(accountCreationDataSource, gson));
    }
}
