/*
 * Stateless function, shared through INSTANCE, that builds the GET request for the protocols list
 * from RequestParams. It fills the URL template with the protocols endpoint and tags the request
 * with an X-API-VERSION header.
 */
package app.server;

import okhttp3.Request;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.RequestParams;

final class ProtocolRequestBuilder extends Lambda implements Function1 {
    public static final ProtocolRequestBuilder INSTANCE = new ProtocolRequestBuilder();

    ProtocolRequestBuilder() {
        super(1);
    }

    /**
     * getUrlFormat() must hold exactly one placeholder for getProtocolsEndpoint(): "%s/protocols" with "x" gives
     * "x/protocols"; a second placeholder throws MissingFormatArgumentException.
     */
    public final Request invoke(RequestParams params) {
        // Arrays.copyOf of a one-element array to length 1 yields the same single argument for the
        // format varargs.
        String url = String.format(params.getUrlFormat(), Arrays.copyOf(new Object[]{params.getProtocolsEndpoint()}, 1));
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        return new Request.Builder()
                .url(url)
                .addHeader("X-API-VERSION", "3.1")
                .build();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((RequestParams) o);
    }
}
