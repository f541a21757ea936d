/*
 * Sets the User-Agent of every request to Android/appName/appVersionName from the values given at
 * construction, then forwards the request and returns the response.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgentInterceptor implements Interceptor {
    
    private final String appName;
    private final String appVersionName;
    
    /**
     * Both arguments must be non-null or construction fails.
     */
    public UserAgentInterceptor(String appName, String appVersionName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appVersionName, "appVersionName");
        this.appName = appName;
        this.appVersionName = appVersionName;
    }
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder newBuilder = chain.request().newBuilder();
        // header() replaces any User-Agent already present, so with appName Foo and version 1.2
        // the request carries exactly Android/Foo/1.2.
        newBuilder.header("User-Agent", "Android/" + appName + "/" + appVersionName);
        Response proceed = chain.proceed(newBuilder.build());
        Intrinsics.checkNotNullExpressionValue(proceed, "proceed(...)");
        return proceed;
    }
}
