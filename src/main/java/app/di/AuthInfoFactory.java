/*
 * Dagger factory for AuthInfo: get() resolves an AuthSource through the injected provider and
 * hands it to the component's provideAuthInfoEncryption, whose result becomes the AuthInfo. The
 * provider is queried on every get(), so a fresh source is used each time unless that provider is
 * scoped; a null result throws.
 */
package app.di;

import javax.inject.Provider;

import app.model.AuthInfo;
import storage.migration.AuthSource;

public final class AuthInfoFactory implements dagger.internal.Factory {
  private final Provider authSourceProvider;
  
  private final AppComponent module;
  
  public AuthInfoFactory(AppComponent module, Provider authSourceProvider) {
    this.module = module;
    this.authSourceProvider = authSourceProvider;
  }
  
  public static AuthInfoFactory create(AppComponent paramAppComponent, Provider paramProvider) {
    return new AuthInfoFactory(paramAppComponent, paramProvider);
  }
  
  public static AuthInfo provideAuthInfo(AppComponent paramAppComponent, AuthSource paramAuthSource) {
    return (AuthInfo)dagger.internal.Preconditions.checkNotNullFromProvides(paramAppComponent.provideAuthInfoEncryption(paramAuthSource));
  }
  
  @Override
  public AuthInfo get() {
    return provideAuthInfo(module, (AuthSource)authSourceProvider.get());
  }
}
