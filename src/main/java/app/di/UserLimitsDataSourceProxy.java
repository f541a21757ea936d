package app.di;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;

import app.config.SdkConfig;

public abstract class UserLimitsDataSourceProxy implements rb.c_2
{
    /**
     * Builds a new HTTP client and service on every call through the module.
     */
    public static UserLimitsDataSource provideUserLimitsDataSource(UserLimitsModule userLimitsModule, SdkConfig sdkConfig) {
        return rb.b_2.d(userLimitsModule.provideUserLimitsDataSource(sdkConfig));
    }
}
