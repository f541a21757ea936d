/*
 * Dagger factory for LoginResultHandler. Each get() takes an AuthInfo and an AccountSession from
 * its providers and builds a new handler around them. Because the handler writes into those
 * objects, the providers decide whether different handlers update the same stored session.
 */
package app.auth;

import app.model.AccountSession;
import app.model.AuthInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginResultHandlerFactory implements Factory {
   private final Provider authInfoProvider;
   private final Provider accountInfoProvider;

   public LoginResultHandlerFactory(Provider authInfoProvider, Provider accountInfoProvider) {
      this.authInfoProvider = authInfoProvider;
      this.accountInfoProvider = accountInfoProvider;
   }

   @Override
   public LoginResultHandler get() {
      return newInstance((AuthInfo) this.authInfoProvider.get(), (AccountSession) this.accountInfoProvider.get());
   }

   public static LoginResultHandlerFactory create(Provider authInfoProvider, Provider accountInfoProvider) {
      return new LoginResultHandlerFactory(authInfoProvider, accountInfoProvider);
   }

   public static LoginResultHandler newInstance(AuthInfo authInfo, AccountSession accountInfo) {
      return new LoginResultHandler(authInfo, accountInfo);
   }
}
