/*
 * Static provider that has UserLimitsModule build the Retrofit-backed UserLimitsDataSource from
 * SdkConfig, with Dagger's null check guarding the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;

import app.config.SdkConfig;

public abstract class UserLimitsDataSourceProxy implements Factory
{
    public static UserLimitsDataSource provideUserLimitsDataSource(UserLimitsModule userLimitsModule, SdkConfig sdkConfig) {
        return Preconditions.checkNotNullFromProvides(userLimitsModule.provideUserLimitsDataSource(sdkConfig));
    }
}
