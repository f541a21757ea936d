/*
 * Sends a prebuilt logout Request and turns the reply into LogoutResponse values. AuthRepository
 * uses it as the flatMap stage after LoginRequestManager.logout.
 */
package app.auth;

import okhttp3.Request;

import rx.Observable;
import rx.functions.Func1;

import com.cyvano.vpn.http.api.model.auth.LogoutResponse;

import com.cyvano.vpn.http.api.error.LogoutErrorFunction;

import http.ApiRequest;
import http.JsonListTransform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a logout Request through ApiRequest, with failures passed to LogoutErrorFunction.
 */
public class LogoutCall implements Func1 {
   private final ApiRequest apiRequest;
   private final LogoutErrorFunction logoutErrorFunction;

   public LogoutCall(ApiRequest apiRequest, LogoutErrorFunction logoutErrorFunction) {
      Intrinsics.checkNotNullParameter(apiRequest, "apiRequest");
      Intrinsics.checkNotNullParameter(logoutErrorFunction, "logoutErrorFunction");
      this.apiRequest = apiRequest;
      this.logoutErrorFunction = logoutErrorFunction;
   }

   public Observable execute(Request request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // The single request is wrapped in Observable.just for ApiRequest, and the reply goes
      // through a JsonListTransform for LogoutResponse.class. Unlike the login path, nothing
      // downstream here stores the parsed result.
      Observable observable = this.apiRequest.execute(Observable.just(request), this.logoutErrorFunction).flatMap(new JsonListTransform(LogoutResponse.class));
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
