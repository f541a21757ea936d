package app.network2;

import okhttp.Interceptor;
import okhttp.Response;

import android.os.Build;

import intrinsics.DefaultConstructorMarker;
import intrinsics.Intrinsics;

public final class PlatformInterceptor implements Interceptor {
    
    public static final Companion Companion = new Companion(null);
    
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response proceed = chain.proceed(chain.request().newBuilder().a("X-Platform", "Android").a("X-Platform-Version", String.valueOf(Build.VERSION.SDK_INT)).build());
        Intrinsics.checkNotNullExpressionValue(proceed, "proceed(...)");
        return proceed;
    }
    
    public static final class Companion {
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        private Companion() {
        }
    }
}
