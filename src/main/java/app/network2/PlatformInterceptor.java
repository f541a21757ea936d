/*
 * Adds X-Platform, always the literal Android, and X-Platform-Version, the device API level, to
 * each request before forwarding it and returning the response.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformInterceptor implements Interceptor {
    
    public static final Companion Companion = new Companion(null);
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // SDK_INT is an int, so it is written as its decimal string, and addHeader appends rather
        // than replacing any existing value.
        Response proceed = chain.proceed(chain.request().newBuilder().addHeader("X-Platform", "Android").addHeader("X-Platform-Version", String.valueOf(Build.VERSION.SDK_INT)).build());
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
