package app.server;

import ae.z_2;

import com.cyvano.vpn.http.api.model.json.JsonServerList;

import h4.AuthRequest;
import h4.ConfigurationProvider;
import h4.JsonListTransform;

import id.l_2;

import jd.g_2;

import w4.ServerErrorFunction;

/**
 * Fetches the server list from the API, building the request from the values the configuration
 * provider supplies.
 */
public final class ServerListRepository {
    public static final Companion companion = new Companion(null);

    private final ConfigurationProvider configuration;
    private final AuthRequest authRequest;
    private final ServerErrorFunction serverErrorFunction;

    public ServerListRepository(ConfigurationProvider getConfiguration,
                                AuthRequest authRequest,
                                ServerErrorFunction serverErrorFunction) {
        jd.k_2.f(getConfiguration, "getConfiguration");
        jd.k_2.f(authRequest, "authRequest");
        jd.k_2.f(serverErrorFunction, "serverErrorFunction");
        this.configuration = getConfiguration;
        this.authRequest = authRequest;
        this.serverErrorFunction = serverErrorFunction;
    }

    /**
     * Each configuration value becomes one request built by ServerRequestBuilder, so the URL
     * follows the configuration current at that point.
     */
    public final xe.e_2 buildServerRequest() {
        xe.e_2 config = configuration.a();
        l_2 builder = ServerRequestBuilder.INSTANCE;
        xe.e_2 requests = config.B(o -> invokeBuildRequest(builder, o));
        jd.k_2.e(requests, "map(...)");
        return requests;
    }

    /**
     * Builds a new request chain on every call, sends it through authRequest with
     * serverErrorFunction, and parses the body as JsonServerList before RemoteServerListMapper
     * unwraps it.
     */
    public final xe.e_2 fetchServerList() {
        xe.e_2 fetched = authRequest.a(buildServerRequest(), serverErrorFunction)
                .s(new JsonListTransform(JsonServerList.class));
        l_2 parser = RemoteServerListMapper.INSTANCE;
        xe.e_2 servers = fetched.s(o -> invokeParseServers(parser, o));
        jd.k_2.e(servers, "flatMap(...)");
        return servers;
    }

    private static final z_2 invokeBuildRequest(l_2 function, Object o) {
        jd.k_2.f(function, "$tmp0");
        return (z_2) function.l(o);
    }

    private static final xe.e_2 invokeParseServers(l_2 function, Object o) {
        jd.k_2.f(function, "$tmp0");
        return (xe.e_2) function.l(o);
    }

    /**
     * Has no members; the public constructor ignores its argument and delegates to the private
     * one.
     */
    public static final class Companion {
        public Companion(g_2 marker) {
            this();
        }

        private Companion() {}
    }
}
