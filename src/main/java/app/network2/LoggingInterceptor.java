/*
 * Logs a summary of each request before forwarding it and a summary of the response afterwards,
 * and returns the response itself untouched.
 */
package app.network2;

import java.io.IOException;

import app.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import kotlin.jvm.internal.Intrinsics;

public final class LoggingInterceptor implements Interceptor {
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The buffer stays empty unless the request is a POST with a body, so other methods always
        // log 0 bytes.
        Buffer buffer = new Buffer();
        if (Intrinsics.areEqual(request.method(), "POST")) {
            RequestBody body = request.body();
            if (body != null) {
                body.writeTo(buffer);
            }
        }
        Logger log = Logger.INSTANCE;
        // Only header names are logged for the request, while the response line below prints the
        // full headers.
        log.log("OkHttp Request \n%s \n%s \n%s \n%s", "Url: " + request.url(), "Using SSL: " + request.isHttps(), "Header names: " + request.headers().names(), "Body: " + buffer.size() + " bytes");
        Response proceed = chain.proceed(request);
        log.log("OkHttp Response \n%s \n%s \n%s", "Response code: " + proceed.code(), "Headers: " + proceed.headers(), "Body: " + proceed.body());
        Intrinsics.checkNotNull(proceed);
        return proceed;
    }
}
