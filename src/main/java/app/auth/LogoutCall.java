package app.auth;

import ae.z_2;

import bf.e_2;

import com.cyvano.vpn.http.api.model.auth.LogoutResponse;

import errors.LogoutErrorFunction;

import http.ApiRequest;
import http.JsonListTransform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a logout z_2 through ApiRequest, with failures passed to LogoutErrorFunction.
 */
public class LogoutCall implements e_2 {
   private final ApiRequest apiRequest;
   private final LogoutErrorFunction logoutErrorFunction;

   public LogoutCall(ApiRequest apiRequest, LogoutErrorFunction logoutErrorFunction) {
      Intrinsics.checkNotNullParameter(apiRequest, "apiRequest");
      Intrinsics.checkNotNullParameter(logoutErrorFunction, "logoutErrorFunction");
      this.apiRequest = apiRequest;
      this.logoutErrorFunction = logoutErrorFunction;
   }

   public xe.e_2 execute(z_2 request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // Responses are parsed as LogoutResponse. AuthRepository adds no handler after this, so the
      // parsed value is only returned.
      xe.e_2 observable = this.apiRequest.execute(xe.e_2.y(request), this.logoutErrorFunction).s(new JsonListTransform(LogoutResponse.class));
      Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
      return observable;
   }

   /**
    * Callers must pass a z_2; anything else fails with ClassCastException.
    */
   @Override
   public Object d(Object request) {
      return this.execute((z_2) request);
   }
}
