/*
 * Dagger factory for AccountSession: each get() first resolves an AccountKey from the injected
 * provider, then asks the AppComponent's provideAccountInfoStore to build the session from it. The
 * static provideAccountSession lets generated code follow the same path without an instance, and
 * in both paths a null result fails fast.
 */
package app.di;

import javax.inject.Provider;

import app.model.AccountSession;
import storage.migration.AccountKey;

public final class AccountSessionFactory implements dagger.internal.Factory {
  private final Provider accountKeyProvider;
  
  private final AppComponent module;
  
  public AccountSessionFactory(AppComponent module, Provider accountKeyProvider) {
    this.module = module;
    this.accountKeyProvider = accountKeyProvider;
  }
  
  public static AccountSessionFactory create(AppComponent paramAppComponent, Provider paramProvider) {
    return new AccountSessionFactory(paramAppComponent, paramProvider);
  }
  
  public static AccountSession provideAccountSession(AppComponent paramAppComponent, AccountKey paramAccountKey) {
    return (AccountSession)dagger.internal.Preconditions.checkNotNullFromProvides(paramAppComponent.provideAccountInfoStore(paramAccountKey));
  }
  
  @Override
  public AccountSession get() {
    return provideAccountSession(module, (AccountKey)accountKeyProvider.get());
  }
}
