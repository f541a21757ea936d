/*
 * Dagger factory that builds an AuthRepository from four untyped Providers. Each call to get()
 * pulls one value from every provider and passes the four to newInstance. Whether repositories
 * share collaborators therefore depends on how the providers are scoped. create and newInstance
 * are the static entry points, one for provider-based wiring and one for direct construction.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory {
   private final Provider loginRequestManagerProvider;
   private final Provider loginCallProvider;
   private final Provider loginResultHandlerProvider;
   private final Provider logoutCallProvider;

   public AuthRepositoryFactory(Provider loginRequestManagerProvider, Provider loginCallProvider, Provider loginResultHandlerProvider, Provider logoutCallProvider) {
      this.loginRequestManagerProvider = loginRequestManagerProvider;
      this.loginCallProvider = loginCallProvider;
      this.loginResultHandlerProvider = loginResultHandlerProvider;
      this.logoutCallProvider = logoutCallProvider;
   }

   @Override
   public AuthRepository get() {
      // The loginCall provider must yield a LoginCall and the loginResultHandler provider a
      // LoginResultHandler; a mix-up fails these casts only when get() runs.
      return newInstance((LoginRequestManager) this.loginRequestManagerProvider.get(), (LoginCall) this.loginCallProvider.get(), (LoginResultHandler) this.loginResultHandlerProvider.get(), (LogoutCall) this.logoutCallProvider.get());
   }

   public static AuthRepositoryFactory create(Provider loginRequestManagerProvider, Provider loginCallProvider, Provider loginResultHandlerProvider, Provider logoutCallProvider) {
      return new AuthRepositoryFactory(loginRequestManagerProvider, loginCallProvider, loginResultHandlerProvider, logoutCallProvider);
   }

   /**
    * Direct construction skips the providers and their casts. AuthRepository's own constructor
    * still rejects any null argument.
    */
   public static AuthRepository newInstance(LoginRequestManager loginRequestManager, LoginCall loginCall, LoginResultHandler loginResultHandler, LogoutCall logoutCall) {
      return new AuthRepository(loginRequestManager, loginCall, loginResultHandler, logoutCall);
   }
}
