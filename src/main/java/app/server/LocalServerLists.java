/*
 * Loads the protocol and server lists bundled as raw resources and emits their entries one by one
 * as RxJava 1 Observables. Each loader starts from the context's Resources and maps them to an
 * InputStream through a resource opener. It then parses that stream with JsonListTransform into
 * the list type and flattens the list with a mapper. The private helpers adapt the stateless
 * Function1 singletons to the operator lambdas and cast their results.
 */
package app.server;

import android.content.Context;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import http.JsonListTransform;

import kotlin.jvm.functions.Function1;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class LocalServerLists {
    public final Observable loadProtocolList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getResources() runs now, when the method is called, while opening and parsing the
        // resource wait until a subscriber arrives.
        Observable source = Observable.just(context.getResources());
        Function1 openResource = LocalProtocolResourceOpener.INSTANCE;
        // An exception from openRawResource or from parsing reaches the subscriber as onError
        // rather than being thrown here.
        Observable parsed = source.map(o -> invokeOpenResource(openResource, o))
                .flatMap(new JsonListTransform(JsonProtocolList.class));
        Function1 mapper = LocalProtocolListMapper.INSTANCE;
        Observable observable = parsed.flatMap(o -> invokeProtocolMapper(mapper, o));
        Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
        return observable;
    }

    public final Observable loadServerList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same pipeline as loadProtocolList, with the server resource, JsonServerList and the
        // server mapper; an empty server list completes without emitting.
        Observable source = Observable.just(context.getResources());
        Function1 openResource = LocalServerResourceOpener.INSTANCE;
        Observable parsed = source.map(o -> invokeOpenServerResource(openResource, o))
                .flatMap(new JsonListTransform(JsonServerList.class));
        Function1 mapper = LocalServerListMapper.INSTANCE;
        Observable observable = parsed.flatMap(o -> invokeServerMapper(mapper, o));
        Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
        return observable;
    }

    private static final InputStream invokeOpenResource(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (InputStream) function.invoke(o);
    }

    private static final Observable invokeProtocolMapper(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(o);
    }

    private static final InputStream invokeOpenServerResource(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (InputStream) function.invoke(o);
    }

    private static final Observable invokeServerMapper(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(o);
    }
}
