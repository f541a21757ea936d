/*
 * Builds the user limits stack in three layers. provideUserLimitsDataSource creates a Retrofit
 * client for UserLimitsDataSource from SdkConfig; provideUserLimitsGateway wraps it, together with
 * the limits endpoint, AuthInfo and Gson, into an APIUserLimitsGateway; and
 * provideUserLimitsUseCase puts a PurchaseManager on top of that gateway. Each method builds a new
 * object on every call, so any sharing depends on how the proxies are wired.
 */
package app.di;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.google.gson.Gson;

import java.util.Arrays;

import app.config.SdkConfig;
import app.gateway.ExternalPurchaseGateway;
import com.cyvano.vpn.sdk.tier.data.gateway.APIUserLimitsGateway;
import app.model.AuthInfo;
import app.network2.ClientInfoInterceptor;
import app.network2.PlatformInterceptor;
import app.network2.UserAgentInterceptor;
import purchase.PurchaseContract;
import purchase.PurchaseManager;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class UserLimitsModule {
    public final Gson provideGson() {
        return new Gson();
    }

    public final ExternalPurchaseGateway provideUserLimitsGateway(UserLimitsDataSource userLimitsDataSource, Gson gson, AuthInfo authInfo, SdkConfig config) {
        Intrinsics.checkNotNullParameter(userLimitsDataSource, "userLimitsDataSource");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(authInfo, "authInfo");
        Intrinsics.checkNotNullParameter(config, "config");
        return new APIUserLimitsGateway(userLimitsDataSource, config.getLimitsEndpoint(), authInfo, gson);
    }

    public final UserLimitsDataSource provideUserLimitsDataSource(SdkConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(
            config.getAppName(),
            config.getAppVersion()
        );

        // Application interceptors run in the order they are added, so the logger sees each
        // request only after the user agent, client info and platform interceptors have changed
        // it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(new ClientInfoInterceptor(config.getAppName(), config.getAppVersion()))
            .addInterceptor(new PlatformInterceptor())
            .addInterceptor(logger)
            .build();
        // The level is set on the same logger instance that is already in the client, so it
        // applies to that client's calls; NONE means nothing is logged.
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder().client(okHttpClient);
        // Retrofit requires a base URL ending in "/", so the config's format pattern gets "/" as
        // its one argument; a pattern such as "base%s" becomes "base/".
        String urlFormat = String.format(config.getUrlFormat(), Arrays.copyOf(new Object[]{"/"}, 1));
        Intrinsics.checkNotNullExpressionValue(urlFormat, "format(...)");
        // GsonConverterFactory.create() uses its own default Gson rather than the instance from
        // provideGson, and the RxJava 2 adapter means UserLimitsDataSource methods must return
        // RxJava 2 types.
        Retrofit retrofit = builder.baseUrl(urlFormat)
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        UserLimitsDataSource api = retrofit.create(UserLimitsDataSource.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return api;
    }

    public final PurchaseContract provideUserLimitsUseCase(ExternalPurchaseGateway externalUserLimitsGateway) {
        Intrinsics.checkNotNullParameter(externalUserLimitsGateway, "externalUserLimitsGateway");
        return new PurchaseManager(externalUserLimitsGateway);
    }
}
