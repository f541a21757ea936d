package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AuthRepository from the values the providers return at that moment.
 */
public final class AuthRepositoryFactory implements Factory {
   private final Provider loginRequestManagerProvider;
   private final Provider loginUpdateFunctionProvider;
   private final Provider accountUpdateFunctionProvider;
   private final Provider logoutUpdateFunctionProvider;

   public AuthRepositoryFactory(Provider loginRequestManagerProvider, Provider loginUpdateFunctionProvider, Provider accountUpdateFunctionProvider, Provider logoutUpdateFunctionProvider) {
      this.loginRequestManagerProvider = loginRequestManagerProvider;
      this.loginUpdateFunctionProvider = loginUpdateFunctionProvider;
      this.accountUpdateFunctionProvider = accountUpdateFunctionProvider;
      this.logoutUpdateFunctionProvider = logoutUpdateFunctionProvider;
   }

   @Override
   public AuthRepository get() {
      // The loginUpdateFunction provider must yield a LoginCall and the accountUpdateFunction
      // provider a LoginResultHandler. The names don't say so, and a mix-up fails these casts only
      // when get() runs.
      return newInstance((LoginRequestManager) this.loginRequestManagerProvider.get(), (LoginCall) this.loginUpdateFunctionProvider.get(), (LoginResultHandler) this.accountUpdateFunctionProvider.get(), (LogoutCall) this.logoutUpdateFunctionProvider.get());
   }

   public static AuthRepositoryFactory create(Provider loginRequestManagerProvider, Provider loginUpdateFunctionProvider, Provider accountUpdateFunctionProvider, Provider logoutUpdateFunctionProvider) {
      return new AuthRepositoryFactory(loginRequestManagerProvider, loginUpdateFunctionProvider, accountUpdateFunctionProvider, logoutUpdateFunctionProvider);
   }

   /**
    * Argument order matches the constructor. The middle two have different types, so swapping them
    * does not compile.
    */
   public static AuthRepository newInstance(LoginRequestManager loginRequestManager, LoginCall loginUpdateFunction, LoginResultHandler accountUpdateFunction, LogoutCall logoutUpdateFunction) {
      return new AuthRepository(loginRequestManager, loginUpdateFunction, accountUpdateFunction, logoutUpdateFunction);
   }
}
