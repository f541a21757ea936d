package app.network2;

import okhttp.Interceptor;
import okhttp.Response;

import intrinsics.DefaultConstructorMarker;
import intrinsics.Intrinsics;

public final class ClientInfoInterceptor implements Interceptor {
    
    public static final Companion Companion = new Companion(null);
    
    private final String client;
    private final String clientVersion;
    
    public ClientInfoInterceptor(String client, String clientVersion) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(clientVersion, "clientVersion");
        this.client = client;
        this.clientVersion = clientVersion;
    }
    
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response proceed = chain.proceed(chain.request().newBuilder().a("X-Client", client).a("X-Client-Version", clientVersion).build());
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
