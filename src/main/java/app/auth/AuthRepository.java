package app.auth;

import kotlin.jvm.internal.Intrinsics;

import xe.e_2;

/**
 * Chains request building, the call and the stored-state update for login, refresh and logout.
 */
public class AuthRepository {
   private final LoginRequestManager loginRequestManager;
   private final LoginCall loginUpdateFunction;
   private final LoginResultHandler accountUpdateFunction;
   private final LogoutCall logoutUpdateFunction;

   public AuthRepository(LoginRequestManager loginRequestManager, LoginCall loginUpdateFunction, LoginResultHandler accountUpdateFunction, LogoutCall logoutUpdateFunction) {
      Intrinsics.checkNotNullParameter(loginRequestManager, "loginRequestManager");
      Intrinsics.checkNotNullParameter(loginUpdateFunction, "loginUpdateFunction");
      Intrinsics.checkNotNullParameter(accountUpdateFunction, "accountUpdateFunction");
      Intrinsics.checkNotNullParameter(logoutUpdateFunction, "logoutUpdateFunction");
      this.loginRequestManager = loginRequestManager;
      this.loginUpdateFunction = loginUpdateFunction;
      this.accountUpdateFunction = accountUpdateFunction;
      this.logoutUpdateFunction = logoutUpdateFunction;
   }

   public e_2 login(String username, String password) {
      Intrinsics.checkNotNullParameter(username, "username");
      Intrinsics.checkNotNullParameter(password, "password");
      // LoginCall must come before LoginResultHandler. LoginCall casts what reaches it to z_2,
      // which the manager builds, and the handler casts what reaches it to LoginResponse. Swapping
      // s and m fails both casts.
      e_2 observable = this.loginRequestManager.login(username, password).s(this.loginUpdateFunction).m(this.accountUpdateFunction);
      Intrinsics.checkNotNullExpressionValue(observable, "doOnNext(...)");
      return observable;
   }

   public e_2 logout(String accessToken) {
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      // No LoginResultHandler here, so logout leaves AuthInfo and AccountSession as they are.
      e_2 observable = this.loginRequestManager.logout(accessToken).s(this.logoutUpdateFunction);
      Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
      return observable;
   }

   public e_2 refreshSession(String refreshToken, String accessToken) {
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      // Same chain as login, so a refresh overwrites the stored tokens and account fields exactly
      // as a login does.
      e_2 observable = this.loginRequestManager.refresh(refreshToken, accessToken).s(this.loginUpdateFunction).m(this.accountUpdateFunction);
      Intrinsics.checkNotNullExpressionValue(observable, "doOnNext(...)");
      return observable;
   }
}
