/*
 * Copies a LoginResponse into the shared AuthInfo and AccountSession objects. AuthRepository runs
 * it through doOnNext after each login or refresh reply. Each call overwrites every listed field
 * with the latest response's values, then writes a timestamp and a log line.
 */
package app.auth;

import app.model.AccountSession;
import app.model.AuthInfo;

import rx.functions.Action1;

import com.cyvano.vpn.http.api.model.auth.LoginRequestAuth;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import java.util.Calendar;

public class LoginResultHandler implements Action1 {
   private final AuthInfo authInfo;
   private final AccountSession accountInfo;

   public LoginResultHandler(AuthInfo authInfo, AccountSession accountInfo) {
      Intrinsics.checkNotNullParameter(authInfo, "authInfo");
      Intrinsics.checkNotNullParameter(accountInfo, "accountInfo");
      this.authInfo = authInfo;
      this.accountInfo = accountInfo;
   }

   public void update(LoginResponse loginResponse) {
      Intrinsics.checkNotNullParameter(loginResponse, "loginResponse");
      this.authInfo.setAccessToken(loginResponse.getAccessToken());
      this.authInfo.setRefreshToken(loginResponse.getRefreshToken());
      this.authInfo.setAccessExpireEpoch(loginResponse.getAccessExpireEpoch());
      this.authInfo.setSubEndEpoch(loginResponse.getSubEndEpoch());
      LoginRequestAuth auth = loginResponse.getAuth();
      // When the response has no auth block, username and password are set to null rather than
      // kept. A reply without that block therefore clears the stored credentials.
      this.authInfo.setUsername(auth != null ? auth.getUsername() : null);
      auth = loginResponse.getAuth();
      this.authInfo.setPassword(auth != null ? auth.getPassword() : null);
      this.accountInfo.setEmail(loginResponse.getEmail());
      this.accountInfo.setAccountStatus(loginResponse.getAccountStatus());
      this.accountInfo.setAccountType(loginResponse.getAccountType());
      // subEndEpoch is written to both AuthInfo and AccountSession from the same response value,
      // so the two objects stay in step.
      this.accountInfo.setSubEndEpoch(loginResponse.getSubEndEpoch());
      this.accountInfo.setUid(loginResponse.getUid());
      this.accountInfo.setBrazeId(loginResponse.getBrazeId());
      // The timestamp is local wall-clock milliseconds, taken after every other field has been
      // set.
      this.authInfo.setLastUpdated(Calendar.getInstance().getTimeInMillis());
      Logger.INSTANCE.log("Account Info Updated: %s", String.valueOf(loginResponse.getAccountStatus()));
   }

   @Override
   public void call(Object o) {
      // This requires a LoginResponse. Anything else throws ClassCastException inside doOnNext,
      // which ends the stream with onError.
      this.update((LoginResponse) o);
   }
}
