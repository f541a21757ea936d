/*
 * Fetches the protocol list from the API and emits each protocol separately. buildProtocolRequest
 * turns every configuration emitted by the ConfigurationProvider into an HTTP request through
 * ProtocolRequestBuilder. fetchProtocolList hands that request stream and the protocol error
 * function to ApiRequest.execute, parses each response into a JsonProtocolList with
 * JsonListTransform, and flattens it with RemoteProtocolListMapper.
 */
package app.server;

import okhttp3.Request;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;

import http.ApiRequest;
import http.ConfigurationProvider;
import http.JsonListTransform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import app.errors.ProtocolErrorFunction;

public final class ProtocolListRepository {
    private final ConfigurationProvider configuration;
    private final ApiRequest authRequest;
    private final ProtocolErrorFunction protocolErrorFunction;

    public ProtocolListRepository(ConfigurationProvider getConfiguration,
                                  ApiRequest authRequest,
                                  ProtocolErrorFunction protocolErrorFunction) {
        Intrinsics.checkNotNullParameter(getConfiguration, "getConfiguration");
        Intrinsics.checkNotNullParameter(authRequest, "authRequest");
        Intrinsics.checkNotNullParameter(protocolErrorFunction, "protocolErrorFunction");
        this.configuration = getConfiguration;
        this.authRequest = authRequest;
        this.protocolErrorFunction = protocolErrorFunction;
    }

    public final Observable buildProtocolRequest() {
        // No request is built until the returned Observable is subscribed, and a configuration
        // emitted twice yields two requests.
        Observable config = configuration.getConfiguration();
        Function1 builder = ProtocolRequestBuilder.INSTANCE;
        Observable requests = config.map(o -> invokeBuildRequest(builder, o));
        Intrinsics.checkNotNullExpressionValue(requests, "map(...)");
        return requests;
    }

    public final Observable fetchProtocolList() {
        // buildProtocolRequest runs anew on each fetchProtocolList call, so getConfiguration is
        // read again every time.
        Observable fetched = authRequest.execute(buildProtocolRequest(), protocolErrorFunction)
                .flatMap(new JsonListTransform(JsonProtocolList.class));
        Function1 parser = RemoteProtocolListMapper.INSTANCE;
        Observable protocols = fetched.flatMap(o -> invokeParseProtocols(parser, o));
        Intrinsics.checkNotNullExpressionValue(protocols, "flatMap(...)");
        return protocols;
    }

    private static final Request invokeBuildRequest(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Request) function.invoke(o);
    }

    /**
     * Casts the mapper output; the cast holds because RemoteProtocolListMapper returns an
     * rx.Observable of the list's protocols.
     */
    private static final Observable invokeParseProtocols(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(o);
    }
}
