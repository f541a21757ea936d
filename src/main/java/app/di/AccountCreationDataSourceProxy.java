/*
 * Static provider that asks AccountCreationModule to build the account creation data source from
 * SdkConfig, passing the result through Dagger's null check so that a null return throws instead
 * of being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;

import app.config.SdkConfig;

public abstract class AccountCreationDataSourceProxy implements Factory
{
    public static AccountCreationDataSource provideAccountCreationDataSource(AccountCreationModule vpnModule, SdkConfig sdkConfig) {
        return Preconditions.checkNotNullFromProvides(vpnModule.createAccountCreationSource(sdkConfig));
    }
}
