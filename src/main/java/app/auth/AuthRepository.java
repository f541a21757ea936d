/*
 * Exposes login, logout and session refresh as RxJava Observables by chaining three stages:
 * LoginRequestManager turns the inputs into an okhttp Request, LoginCall or LogoutCall sends it as
 * a flatMap step, and for login and refresh LoginResultHandler stores the parsed reply through
 * doOnNext. The four collaborators are injected once and shared by every call. Each method only
 * assembles the chain; building and sending happen in the map and flatMap stages as values flow
 * through it.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public class AuthRepository {
   private final LoginRequestManager loginRequestManager;
   private final LoginCall loginCall;
   private final LoginResultHandler loginResultHandler;
   private final LogoutCall logoutCall;

   /**
    * Null collaborators fail here at construction rather than at the first login or logout.
    */
   public AuthRepository(LoginRequestManager loginRequestManager, LoginCall loginCall, LoginResultHandler loginResultHandler, LogoutCall logoutCall) {
      Intrinsics.checkNotNullParameter(loginRequestManager, "loginRequestManager");
      Intrinsics.checkNotNullParameter(loginCall, "loginCall");
      Intrinsics.checkNotNullParameter(loginResultHandler, "loginResultHandler");
      Intrinsics.checkNotNullParameter(logoutCall, "logoutCall");
      this.loginRequestManager = loginRequestManager;
      this.loginCall = loginCall;
      this.loginResultHandler = loginResultHandler;
      this.logoutCall = logoutCall;
   }

   public Observable login(String username, String password) {
      Intrinsics.checkNotNullParameter(username, "username");
      Intrinsics.checkNotNullParameter(password, "password");
      // LoginCall must come before LoginResultHandler. LoginCall casts what reaches it to Request,
      // which the manager builds, and the handler casts what reaches it to LoginResponse. Swapping
      // flatMap and doOnNext fails both casts.
      Observable observable = this.loginRequestManager.login(username, password).flatMap(this.loginCall).doOnNext(this.loginResultHandler);
      Intrinsics.checkNotNullExpressionValue(observable, "doOnNext(...)");
      return observable;
   }

   /**
    * Logout has no LoginResultHandler stage, so the stored tokens and account fields are left
    * untouched. The stream emits whatever LogoutCall parses from the reply.
    */
   public Observable logout(String accessToken) {
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Observable observable = this.loginRequestManager.logout(accessToken).flatMap(this.logoutCall);
      Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
      return observable;
   }

   /**
    * Refresh reuses loginCall and loginResultHandler. A refresh reply must therefore parse as
    * LoginResponse, and it overwrites the same stored tokens and account fields that a login does.
    */
   public Observable refreshSession(String refreshToken, String accessToken) {
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Observable observable = this.loginRequestManager.refresh(refreshToken, accessToken).flatMap(this.loginCall).doOnNext(this.loginResultHandler);
      Intrinsics.checkNotNullExpressionValue(observable, "doOnNext(...)");
      return observable;
   }
}
