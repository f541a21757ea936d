package app.network2;

import okhttp.Interceptor;
import okhttp.Response;

import java.util.concurrent.TimeUnit;

import intrinsics.Intrinsics;

import text.StringsKt;

public final class TimeoutInterceptor implements Interceptor {
    
    private final String endpoint;
    
    public TimeoutInterceptor(String serversEndpoint) {
        Intrinsics.checkNotNullParameter(serversEndpoint, "serversEndpoint");
        this.endpoint = serversEndpoint;
    }
    
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Response proceed;
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Requests whose url matches the servers endpoint are given a 40 second timeout
        if (StringsKt.l(String.valueOf(chain.request().url()), endpoint, false, 2, null)) {
            proceed = chain.a(40, TimeUnit.SECONDS).proceed(chain.request());
        } else {
            proceed = chain.proceed(chain.request());
        }
        Intrinsics.checkNotNullExpressionValue(proceed, "proceed(...)");
        return proceed;
    }
}
