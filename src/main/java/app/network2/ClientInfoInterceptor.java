/*
 * Tags every outgoing request with the client name and version given at construction, as X-Client
 * and X-Client-Version headers, then passes the rebuilt request down the chain and returns its
 * response unchanged.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClientInfoInterceptor implements Interceptor {
    
    public static final Companion Companion = new Companion(null);
    
    private final String client;
    private final String clientVersion;
    
    /**
     * Both values are required to be non-null, and a null argument throws before the interceptor
     * is built.
     */
    public ClientInfoInterceptor(String client, String clientVersion) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(clientVersion, "clientVersion");
        this.client = client;
        this.clientVersion = clientVersion;
    }
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // addHeader appends rather than replaces, so a request that already has either header ends
        // up carrying both values.
        Response proceed = chain.proceed(chain.request().newBuilder().addHeader("X-Client", client).addHeader("X-Client-Version", clientVersion).build());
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
