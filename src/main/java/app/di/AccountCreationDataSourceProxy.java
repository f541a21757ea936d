package app.di;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;

import app.config.SdkConfig;

public abstract class AccountCreationDataSourceProxy implements rb.c_2
{
    /**
     * Builds the data source from the SDK configuration through the VPN module's account creation
     * source.
     */
    public static AccountCreationDataSource provideAccountCreationDataSource(VpnModule vpnModule, SdkConfig sdkConfig) {
        return rb.b_2.d(vpnModule.createAccountCreationSource(sdkConfig));
    }
}
