/*
 * Dagger factory for LogoutCall. Each get() casts the values from its two providers to ApiRequest
 * and LogoutErrorFunction and builds a new call.
 */
package app.auth;

import dagger.internal.Factory;

import com.cyvano.vpn.http.api.error.LogoutErrorFunction;

import http.ApiRequest;

import javax.inject.Provider;

public final class LogoutCallFactory implements Factory {
   private final Provider apiRequestProvider;
   private final Provider logoutErrorFunctionProvider;

   public LogoutCallFactory(Provider apiRequestProvider, Provider logoutErrorFunctionProvider) {
      this.apiRequestProvider = apiRequestProvider;
      this.logoutErrorFunctionProvider = logoutErrorFunctionProvider;
   }

   @Override
   public LogoutCall get() {
      return newInstance((ApiRequest) this.apiRequestProvider.get(), (LogoutErrorFunction) this.logoutErrorFunctionProvider.get());
   }

   public static LogoutCallFactory create(Provider apiRequestProvider, Provider logoutErrorFunctionProvider) {
      return new LogoutCallFactory(apiRequestProvider, logoutErrorFunctionProvider);
   }

   /**
    * get() uses this same static construction path. LogoutCall's constructor rejects a null
    * ApiRequest or LogoutErrorFunction.
    */
   public static LogoutCall newInstance(ApiRequest apiRequest, LogoutErrorFunction logoutErrorFunction) {
      return new LogoutCall(apiRequest, logoutErrorFunction);
   }
}
