/*
 * Fetches the server list from the API and emits each server separately. buildServerRequest maps
 * every configuration from the ConfigurationProvider to an HTTP request through
 * ServerRequestBuilder. fetchServerList passes that request stream with the server error function
 * to ApiRequest.execute, parses each response into a JsonServerList with JsonListTransform, and
 * flattens it with RemoteServerListMapper. It mirrors ProtocolListRepository except for the
 * builder, the target type and the error function.
 */
package app.server;

import okhttp3.Request;

import com.cyvano.vpn.http.api.model.json.JsonServerList;

import http.ApiRequest;
import http.ConfigurationProvider;
import http.JsonListTransform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.errors.ServerErrorFunction;

public final class ServerListRepository {
    /**
     * Companion has no members; its public constructor ignores the marker argument and delegates
     * to the private one, so this field can create it.
     */
    public static final Companion companion = new Companion(null);

    private final ConfigurationProvider configuration;
    private final ApiRequest authRequest;
    private final ServerErrorFunction serverErrorFunction;

    public ServerListRepository(ConfigurationProvider getConfiguration,
                                ApiRequest authRequest,
                                ServerErrorFunction serverErrorFunction) {
        Intrinsics.checkNotNullParameter(getConfiguration, "getConfiguration");
        Intrinsics.checkNotNullParameter(authRequest, "authRequest");
        Intrinsics.checkNotNullParameter(serverErrorFunction, "serverErrorFunction");
        this.configuration = getConfiguration;
        this.authRequest = authRequest;
        this.serverErrorFunction = serverErrorFunction;
    }

    public final Observable buildServerRequest() {
        Observable config = configuration.getConfiguration();
        Function1 builder = ServerRequestBuilder.INSTANCE;
        // Each configuration emitted upstream becomes one Request, and nothing is built until a
        // subscriber arrives.
        Observable requests = config.map(o -> invokeBuildRequest(builder, o));
        Intrinsics.checkNotNullExpressionValue(requests, "map(...)");
        return requests;
    }

    public final Observable fetchServerList() {
        Observable fetched = authRequest.execute(buildServerRequest(), serverErrorFunction)
                .flatMap(new JsonListTransform(JsonServerList.class));
        Function1 parser = RemoteServerListMapper.INSTANCE;
        Observable servers = fetched.flatMap(o -> invokeParseServers(parser, o));
        Intrinsics.checkNotNullExpressionValue(servers, "flatMap(...)");
        return servers;
    }

    private static final Request invokeBuildRequest(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Request) function.invoke(o);
    }

    /**
     * The cast holds because RemoteServerListMapper returns an rx.Observable of the list's
     * servers.
     */
    private static final Observable invokeParseServers(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(o);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
