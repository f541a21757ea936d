/*
 * Turns a mirror base URL into a copy of the original request. The copy keeps the original's
 * builder settings but uses the mirror's URL text followed by the saved path and query.
 */
package app.mirror;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.Request;

final class MirrorRequestMapper extends Lambda implements Function1 {
    MirrorRequestMapper(Request $originalRequest, String $path) {
        super(1);
        this.$originalRequest = $originalRequest;
        this.$path = $path;
    }

    @Override
    public Object invoke(Object arg) {
        return this.map((HttpUrl)arg);
    }

    public final Request map(HttpUrl it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.$originalRequest.newBuilder().url(it.url() + this.$path).build();
    }

    final Request $originalRequest;

    final String $path;
}
