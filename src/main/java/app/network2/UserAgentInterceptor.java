package app.network2;

import okhttp.Interceptor;
import okhttp.Request;
import okhttp.Response;

import intrinsics.Intrinsics;

public final class UserAgentInterceptor implements Interceptor {
    
    private final String appName;
    private final String appVersionName;
    
    public UserAgentInterceptor(String appName, String appVersionName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appVersionName, "appVersionName");
        this.appName = appName;
        this.appVersionName = appVersionName;
    }
    
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.c("User-Agent", "Android/" + appName + "/" + appVersionName);
        Response proceed = chain.proceed(newBuilder.build());
        Intrinsics.checkNotNullExpressionValue(proceed, "proceed(...)");
        return proceed;
    }
}
