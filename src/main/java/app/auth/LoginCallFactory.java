/*
 * Dagger factory for LoginCall. Each get() casts the values from its two providers to ApiRequest
 * and LoginErrorFunction and constructs a fresh LoginCall.
 */
package app.auth;

import dagger.internal.Factory;

import errors.LoginErrorFunction;

import http.ApiRequest;

import javax.inject.Provider;

public final class LoginCallFactory implements Factory {
   private final Provider apiRequestProvider;
   private final Provider loginErrorFunctionProvider;

   public LoginCallFactory(Provider apiRequestProvider, Provider loginErrorFunctionProvider) {
      this.apiRequestProvider = apiRequestProvider;
      this.loginErrorFunctionProvider = loginErrorFunctionProvider;
   }

   @Override
   public LoginCall get() {
      return newInstance((ApiRequest) this.apiRequestProvider.get(), (LoginErrorFunction) this.loginErrorFunctionProvider.get());
   }

   public static LoginCallFactory create(Provider apiRequestProvider, Provider loginErrorFunctionProvider) {
      return new LoginCallFactory(apiRequestProvider, loginErrorFunctionProvider);
   }

   /**
    * get() also goes through this method, so both paths hit the same constructor null checks.
    */
   public static LoginCall newInstance(ApiRequest apiRequest, LoginErrorFunction loginErrorFunction) {
      return new LoginCall(apiRequest, loginErrorFunction);
   }
}
