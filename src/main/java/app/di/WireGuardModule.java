/*
 * Builds the WireGuardEndpoint Retrofit service from RequestParams and SdkConfig. It sets up an
 * OkHttp client with a 10-second read timeout and a chain of header, logging and mirror retry
 * interceptors, takes the base URL from RequestParams, and adds Gson conversion and RxJava 1 call
 * adaptation. A new client is built on every call.
 */
package app.di;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;

import java.util.concurrent.TimeUnit;

import app.config.SdkConfig;
import app.hosts.MirrorHostsMapper;
import com.vallazo.okinterceptors.interceptor.RetryWithMirrorsInterceptor;
import app.model.RequestParams;
import app.network2.ClientInfoInterceptor;
import app.network2.LoggingInterceptor;
import app.network2.PlatformInterceptor;
import app.network2.UserAgentInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class WireGuardModule {
    public final WireGuardEndpoint provideWireGuardEndpoint(RequestParams configuration, SdkConfig sdkConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "configuration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        okhttp3.logging.HttpLoggingInterceptor logger = new okhttp3.logging.HttpLoggingInterceptor();
        logger.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        // Interceptors run in insertion order: the user agent is added before both loggers see the
        // request, client info and platform headers come after them, and the mirror retry
        // interceptor runs last, closest to the network.
        okhttp3.OkHttpClient.Builder b = new okhttp3.OkHttpClient()
            .newBuilder()
            .readTimeout(10L, TimeUnit.SECONDS)
            .addInterceptor(new UserAgentInterceptor(sdkConfig.getAppName(), sdkConfig.getAppVersion()))
            .addInterceptor(new LoggingInterceptor())
            .addInterceptor(logger)
            .addInterceptor(new ClientInfoInterceptor(sdkConfig.getAppName(), sdkConfig.getAppVersion()))
            .addInterceptor(new PlatformInterceptor())
            .addInterceptor(new RetryWithMirrorsInterceptor(MirrorHostsMapper.map(configuration.getMirrorHosts()), configuration.getHttpConfig().getBreakingCodes()));

        okhttp3.OkHttpClient okHttpClient = b.build();
        Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(configuration.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

        WireGuardEndpoint service = retrofit.create(WireGuardEndpoint.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return service;

    }
}
