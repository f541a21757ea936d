/*
 * Static provider that assembles the ExternalPurchaseGateway from the limits data source, Gson,
 * AuthInfo and SdkConfig via UserLimitsModule. The module rejects any null argument, and a null
 * result is rejected here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.google.gson.Gson;

import app.config.SdkConfig;
import app.gateway.ExternalPurchaseGateway;
import app.model.AuthInfo;

public abstract class UserLimitsGatewayProxy implements Factory
{
    public static ExternalPurchaseGateway provideUserLimitsGateway(UserLimitsModule userLimitsModule, UserLimitsDataSource userLimitsDataSource, Gson gson, AuthInfo authInfo, SdkConfig sdkConfig) {
        return Preconditions.checkNotNullFromProvides(userLimitsModule.provideUserLimitsGateway(userLimitsDataSource, gson, authInfo, sdkConfig));
    }
}
