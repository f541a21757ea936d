/*
 * Lengthens the read timeout for requests aimed at one configured endpoint and leaves every other
 * request on the chain's existing timeout.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TimeoutInterceptor implements Interceptor {
    
    private final String endpoint;
    
    public TimeoutInterceptor(String serversEndpoint) {
        Intrinsics.checkNotNullParameter(serversEndpoint, "serversEndpoint");
        this.endpoint = serversEndpoint;
    }
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed;
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Requests whose url matches the servers endpoint are given a 40 second timeout
        if (StringsKt.contains(String.valueOf(chain.request().url()), endpoint, false)) {
            // withReadTimeout changes the timeout only for this call down the chain.
            proceed = chain.withReadTimeout(40, TimeUnit.SECONDS).proceed(chain.request());
        } else {
            proceed = chain.proceed(chain.request());
        }
        Intrinsics.checkNotNullExpressionValue(proceed, "proceed(...)");
        return proceed;
    }
}
