/*
 * Sends one prebuilt okhttp Request and turns the reply into LoginResponse values. AuthRepository
 * uses it as the flatMap stage of both login and refresh.
 */
package app.auth;

import okhttp3.Request;

import rx.Observable;
import rx.functions.Func1;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import errors.LoginErrorFunction;

import http.ApiRequest;
import http.JsonListTransform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a login or refresh Request through ApiRequest, with failures passed to LoginErrorFunction.
 */
public class LoginCall implements Func1 {
   private final ApiRequest apiRequest;
   private final LoginErrorFunction loginErrorFunction;

   /**
    * Both dependencies are checked for null here, so a missing one fails when the call is built,
    * not when a request runs.
    */
   public LoginCall(ApiRequest apiRequest, LoginErrorFunction loginErrorFunction) {
      Intrinsics.checkNotNullParameter(apiRequest, "apiRequest");
      Intrinsics.checkNotNullParameter(loginErrorFunction, "loginErrorFunction");
      this.apiRequest = apiRequest;
      this.loginErrorFunction = loginErrorFunction;
   }

   public Observable execute(Request request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // The single request is wrapped in Observable.just because ApiRequest takes a stream. Its
      // output then goes through a JsonListTransform for LoginResponse.class, and those items are
      // what reach LoginResultHandler's cast further down the chain.
      Observable observable = this.apiRequest.execute(Observable.just(request), this.loginErrorFunction).flatMap(new JsonListTransform(LoginResponse.class));
      Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
      return observable;
   }

   /**
    * Callers must pass a Request; anything else fails with ClassCastException.
    */
   @Override
   public Object call(Object request) {
      return this.execute((Request) request);
   }
}
