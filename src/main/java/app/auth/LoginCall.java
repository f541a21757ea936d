package app.auth;

import ae.z_2;

import bf.e_2;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import errors.LoginErrorFunction;

import http.ApiRequest;
import http.JsonListTransform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a login or refresh z_2 through ApiRequest, with failures passed to LoginErrorFunction.
 */
public class LoginCall implements e_2 {
   private final ApiRequest apiRequest;
   private final LoginErrorFunction loginErrorFunction;

   public LoginCall(ApiRequest apiRequest, LoginErrorFunction loginErrorFunction) {
      Intrinsics.checkNotNullParameter(apiRequest, "apiRequest");
      Intrinsics.checkNotNullParameter(loginErrorFunction, "loginErrorFunction");
      this.apiRequest = apiRequest;
      this.loginErrorFunction = loginErrorFunction;
   }

   public xe.e_2 execute(z_2 request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // Responses are parsed as LoginResponse. LoginResultHandler casts to that type, so changing
      // the class here breaks it.
      xe.e_2 observable = this.apiRequest.execute(xe.e_2.y(request), this.loginErrorFunction).s(new JsonListTransform(LoginResponse.class));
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
