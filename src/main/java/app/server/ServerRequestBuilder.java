/*
 * Stateless function, shared through INSTANCE, that turns RequestParams into the GET request for
 * the servers list. It fills the URL template with the servers endpoint, appends a query flag and
 * sets the X-API-VERSION header.
 */
package app.server;

import okhttp3.Request;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.RequestParams;

final class ServerRequestBuilder extends Lambda implements Function1 {
    public static final ServerRequestBuilder INSTANCE = new ServerRequestBuilder();

    ServerRequestBuilder() {
        super(1);
    }

    /**
     * getUrlFormat() takes one placeholder for getServersEndpoint(); the formatted URL must not already carry a
     * query, as the suffix starts with "?".
     */
    public final Request invoke(RequestParams params) {
        String url = String.format(params.getUrlFormat(), Arrays.copyOf(new Object[]{params.getServersEndpoint()}, 1));
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        // Example: template "%s/all" with endpoint "base" gives the URL
        // "base/all?simple_type=true" before OkHttp parses it.
        return new Request.Builder()
                .url(url + "?simple_type=true")
                .addHeader("X-API-VERSION", "3.1")
                .build();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((RequestParams) o);
    }
}
