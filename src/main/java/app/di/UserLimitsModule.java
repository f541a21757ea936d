package app.di;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.google.gson.Gson;

import java.util.Arrays;

import app.config.SdkConfig;
import app.gateway.ExternalPurchaseGateway;
import app.limits.UserLimitsRepository;
import app.model.AuthInfo;
import app.network2.ClientInfoInterceptor;
import app.network2.PlatformInterceptor;
import app.network2.UserAgentInterceptor;
import purchase.PurchaseContract;
import purchase.PurchaseManager;
import se.k0_2;

public final class UserLimitsModule {
    /**
     * Returns a new Gson on every call, so nothing is cached here.
     */
    public final Gson provideGson() {
        return new Gson();
    }

    /**
     * The repository takes the limits endpoint from config when it is constructed.
     */
    public final ExternalPurchaseGateway provideUserLimitsGateway(UserLimitsDataSource userLimitsDataSource, Gson gson, AuthInfo authInfo, SdkConfig config) {
        jd.k_2.f(userLimitsDataSource, "userLimitsDataSource");
        jd.k_2.f(gson, "gson");
        jd.k_2.f(authInfo, "authInfo");
        jd.k_2.f(config, "config");
        return new UserLimitsRepository(userLimitsDataSource, config.getLimitsEndpoint(), authInfo, gson);
    }

    public final UserLimitsDataSource provideUserLimitsDataSource(SdkConfig config) {
        jd.k_2.f(config, "config");

        ke.a_2 logger = new ke.a_2(null, 1, null);

        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(
            config.getAppName(),
            config.getAppVersion()
        );

        // Unlike the WireGuard client, this one sets no timeout and no mirror interceptor.
        ae.x_2 okHttpClient = new ae.x_2.a_2()
            .a(userAgentInterceptor)
            .a(new ClientInfoInterceptor(config.getAppName(), config.getAppVersion()))
            .a(new PlatformInterceptor())
            .a(logger)
            .b();
        logger.c(ke.a_2.a_3.NONE);
        k0_2.b_2 builder = new k0_2.b_2().g(okHttpClient);
        // Fills the format's placeholder with "/", so a format "x%s" gives "x/". A second
        // placeholder with no argument throws MissingFormatArgumentException.
        String urlFormat = String.format(config.getUrlFormat(), Arrays.copyOf(new Object[]{"/"}, 1));
        jd.k_2.e(urlFormat, "format(...)");
        k0_2 retrofit = builder.d(urlFormat)
                .b(ve.a_2.f()).a(ue.h_2.d()).e();
        Object api = retrofit.b(UserLimitsDataSource.class);
        jd.k_2.e(api, "create(...)");
        return (UserLimitsDataSource) api;
    }

    /**
     * Every call wraps the gateway in a new PurchaseManager.
     */
    public final PurchaseContract provideUserLimitsUseCase(ExternalPurchaseGateway externalUserLimitsGateway) {
        jd.k_2.f(externalUserLimitsGateway, "externalUserLimitsGateway");
        return new PurchaseManager(externalUserLimitsGateway);
    }
}
