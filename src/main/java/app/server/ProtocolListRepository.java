package app.server;

import ae.z_2;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

import h4.AuthRequest;
import h4.ConfigurationProvider;
import h4.JsonListTransform;

import id.l_2;

import w4.ProtocolErrorFunction;

/**
 * Fetches the protocol list from the API, building the request from the values the configuration
 * provider supplies.
 */
public final class ProtocolListRepository {
    private final ConfigurationProvider configuration;
    private final AuthRequest authRequest;
    private final ProtocolErrorFunction protocolErrorFunction;

    public ProtocolListRepository(ConfigurationProvider getConfiguration,
                                  AuthRequest authRequest,
                                  ProtocolErrorFunction protocolErrorFunction) {
        jd.k_2.f(getConfiguration, "getConfiguration");
        jd.k_2.f(authRequest, "authRequest");
        jd.k_2.f(protocolErrorFunction, "protocolErrorFunction");
        this.configuration = getConfiguration;
        this.authRequest = authRequest;
        this.protocolErrorFunction = protocolErrorFunction;
    }

    /**
     * Each configuration value becomes one request built by ProtocolRequestBuilder, so the URL
     * follows the configuration current at that point.
     */
    public final xe.e_2 buildProtocolRequest() {
        xe.e_2 config = configuration.a();
        l_2 builder = ProtocolRequestBuilder.INSTANCE;
        xe.e_2 requests = config.B(o -> invokeBuildRequest(builder, o));
        jd.k_2.e(requests, "map(...)");
        return requests;
    }

    /**
     * Builds a new request chain on every call, sends it through authRequest with
     * protocolErrorFunction, and parses the body as JsonProtocolList before
     * RemoteProtocolListMapper unwraps it.
     */
    public final xe.e_2 fetchProtocolList() {
        xe.e_2 fetched = authRequest.a(buildProtocolRequest(), protocolErrorFunction)
                .s(new JsonListTransform(JsonProtocolList.class));
        l_2 parser = RemoteProtocolListMapper.INSTANCE;
        xe.e_2 protocols = fetched.s(o -> invokeParseProtocols(parser, o));
        jd.k_2.e(protocols, "flatMap(...)");
        return protocols;
    }

    private static final z_2 invokeBuildRequest(l_2 function, Object o) {
        jd.k_2.f(function, "$tmp0");
        return (z_2) function.l(o);
    }

    private static final xe.e_2 invokeParseProtocols(l_2 function, Object o) {
        jd.k_2.f(function, "$tmp0");
        return (xe.e_2) function.l(o);
    }
}
