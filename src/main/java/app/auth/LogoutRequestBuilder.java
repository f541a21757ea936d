/*
 * Turns RequestParams into the logout POST. The URL is the logout endpoint placed into the params'
 * URL format, the body is okhttp's shared empty request body, and the captured access token
 * becomes the Authorization header.
 */
package app.auth;

import app.model.RequestParams;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the logout Request with a bearer header. Nothing is serialized, so unlike the other builders
 * there is no try/catch.
 */
final class LogoutRequestBuilder extends Lambda implements Function1 {
   final String accessToken;

   LogoutRequestBuilder(String accessToken) {
      super(1);
      this.accessToken = accessToken;
   }

   public final Request buildRequest(RequestParams it) {
      Object[] formatArgs = new Object[]{it.getLogoutEndpoint()};
      String url = String.format(it.getUrlFormat(), Arrays.copyOf(formatArgs, formatArgs.length));
      Intrinsics.checkNotNullExpressionValue(url, "format(...)");
      Request.Builder builder = new Request.Builder();
      // An empty body is still needed because okhttp's post() requires a non-null body for a POST.
      RequestBody body = Util.EMPTY_REQUEST;
      Intrinsics.checkNotNullExpressionValue(body, "EMPTY_REQUEST");
      builder = builder.url(url);
      // With token "abc" the header value is "Bearer abc". A null token would yield "Bearer null",
      // since StringBuilder appends null as text.
      StringBuilder header = (new StringBuilder()).append("Bearer ");
      String token = this.accessToken;
      header = header.append(token);
      String authorization = header.toString();
      Request httpRequest = builder.addHeader("Authorization", authorization).post(body).build();
      return httpRequest;
   }

   @Override
   public Object invoke(Object params) {
      // A value that is not RequestParams fails this cast with ClassCastException.
      return this.buildRequest((RequestParams) params);
   }
}
