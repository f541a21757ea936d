package app.auth;

import account.RequestParams;

import ae.a0_2;
import ae.z_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the logout z_2 with a bearer header. Nothing is serialized, so unlike the other builders
 * there is no try/catch.
 */
final class LogoutRequestBuilder extends Lambda implements Function1 {
   final String accessToken;

   LogoutRequestBuilder(String accessToken) {
      super(1);
      this.accessToken = accessToken;
   }

   public final z_2 buildRequest(RequestParams it) {
      Object[] formatArgs = new Object[]{it.getLogoutEndpoint()};
      String url = String.format(it.getUrlFormat(), Arrays.copyOf(formatArgs, formatArgs.length));
      Intrinsics.checkNotNullExpressionValue(url, "format(...)");
      z_2.a_2 builder = new z_2.a_2();
      a0_2 body = be.b_2.d;
      Intrinsics.checkNotNullExpressionValue(body, "EMPTY_REQUEST");
      builder = builder.j(url);
      // Token "abc" gives "Bearer abc". A null token would give "Bearer null", since the
      // constructor does not check it.
      StringBuilder header = (new StringBuilder()).append("Bearer ");
      String token = this.accessToken;
      header = header.append(token);
      String authorization = header.toString();
      z_2 httpRequest = builder.a("Authorization", authorization).f(body).b();
      return httpRequest;
   }

   @Override
   public Object invoke(Object params) {
      return this.buildRequest((RequestParams) params);
   }
}
