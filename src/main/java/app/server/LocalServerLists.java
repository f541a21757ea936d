package app.server;

import android.content.Context;

import com.cyvano.vpn.http.api.model.json.JsonProtocolList;
import com.cyvano.vpn.http.api.model.json.JsonServerList;

import h4.JsonListTransform;

import id.l_2;

import java.io.InputStream;

/**
 * Loads the protocol and server lists bundled with the app as raw resources, so they can be read
 * without a network request.
 */
public final class LocalServerLists {
    /**
     * Opens the protocol resource, parses the stream with JsonListTransform as a JsonProtocolList,
     * then hands the parsed list to LocalProtocolListMapper.
     */
    public final xe.e_2 loadProtocolList(Context context) {
        jd.k_2.f(context, "context");
        xe.e_2 source = xe.e_2.y(context.getResources());
        l_2 openResource = LocalProtocolResourceOpener.INSTANCE;
        xe.e_2 parsed = source.B(o -> invokeOpenResource(openResource, o))
                .s(new JsonListTransform(JsonProtocolList.class));
        l_2 mapper = LocalProtocolListMapper.INSTANCE;
        xe.e_2 observable = parsed.s(o -> invokeProtocolMapper(mapper, o));
        jd.k_2.e(observable, "flatMap(...)");
        return observable;
    }

    /**
     * Same chain as loadProtocolList, differing only in the resource opener, the parsed class
     * JsonServerList and the mapper.
     */
    public final xe.e_2 loadServerList(Context context) {
        jd.k_2.f(context, "context");
        xe.e_2 source = xe.e_2.y(context.getResources());
        l_2 openResource = LocalServerResourceOpener.INSTANCE;
        xe.e_2 parsed = source.B(o -> invokeOpenServerResource(openResource, o))
                .s(new JsonListTransform(JsonServerList.class));
        l_2 mapper = LocalServerListMapper.INSTANCE;
        xe.e_2 observable = parsed.s(o -> invokeServerMapper(mapper, o));
        jd.k_2.e(observable, "flatMap(...)");
        return observable;
    }

    /**
     * Lets a shared singleton serve as a lambda; the cast holds because the opener returns the
     * openRawResource stream.
     */
    private static final InputStream invokeOpenResource(l_2 function, Object o) {
        jd.k_2.f(function, "$tmp0");
        return (InputStream) function.l(o);
    }

    private static final xe.e_2 invokeProtocolMapper(l_2 function, Object o) {
        jd.k_2.f(function, "$tmp0");
        return (xe.e_2) function.l(o);
    }

    private static final InputStream invokeOpenServerResource(l_2 function, Object o) {
        jd.k_2.f(function, "$tmp0");
        return (InputStream) function.l(o);
    }

    private static final xe.e_2 invokeServerMapper(l_2 function, Object o) {
        jd.k_2.f(function, "$tmp0");
        return (xe.e_2) function.l(o);
    }
}
