package app.di;

import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;

import java.util.concurrent.TimeUnit;

import app.config.SdkConfig;
import app.hosts.MirrorHostsMapper;
import app.mirror.MirrorInterceptor;
import app.model.RequestParams;
import app.network2.ClientInfoInterceptor;
import app.network2.LoggingInterceptor;
import app.network2.PlatformInterceptor;
import app.network2.UserAgentInterceptor;
import se.k0_2;

public final class WireGuardModule {
    public final WireGuardEndpoint provideWireGuardEndpoint(RequestParams configuration, SdkConfig sdkConfig) {
        jd.k_2.f(configuration, "configuration");
        jd.k_2.f(sdkConfig, "sdkConfig");
        // The logger uses default arguments, and its level is set to NONE before it is added to
        // the client.
        ke.a_2 logger = new ke.a_2(null, 1, null);
        logger.c(ke.a_2.a_3.NONE);

        // The user agent and client info interceptors both take the same app name and version from
        // sdkConfig.
        ae.x_2.a_2 b = new ae.x_2()
            .C()
            .G(10L, TimeUnit.SECONDS)
            .a(new UserAgentInterceptor(sdkConfig.getAppName(), sdkConfig.getAppVersion()))
            .a(new LoggingInterceptor())
            .a(logger)
            .a(new ClientInfoInterceptor(sdkConfig.getAppName(), sdkConfig.getAppVersion()))
            .a(new PlatformInterceptor())
            .a(new MirrorInterceptor(MirrorHostsMapper.map(configuration.getMirrorHosts()), configuration.getHttpConfig().getBreakingCodes()));

        ae.x_2 okHttpClient = b.b();
        k0_2 retrofit2 = new k0_2.b_2()
            .g(okHttpClient)
            .d(configuration.getBaseUrl())
            .b(ve.a_2.f())
            .a(te.i_2.d())
            .e();

        // The cast below holds because the service is created for WireGuardEndpoint.class.
        Object service = retrofit2.b(WireGuardEndpoint.class);
        jd.k_2.e(service, "create(...)");
        return (WireGuardEndpoint) service;

    }
}
