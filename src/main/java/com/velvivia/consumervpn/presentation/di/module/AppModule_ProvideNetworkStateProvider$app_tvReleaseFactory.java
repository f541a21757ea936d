/*
 * Supplies an INetworkStateProvider by asking AppModule to build one from the Application context.
 * Each get call resolves the context provider again and calls the module method again, so this
 * class keeps no instance between calls. The static proxy lets callers pass a context directly,
 * and it puts the result through a null check.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.cyvano.http.connectivity.INetworkStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkStateProvider$app_tvReleaseFactory implements Factory<INetworkStateProvider> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideNetworkStateProvider$app_tvReleaseFactory(AppModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkStateProvider get() {
    return proxyProvideNetworkStateProvider$app_tvRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideNetworkStateProvider$app_tvReleaseFactory create(AppModule module, Provider<Application> contextProvider) {
    return new AppModule_ProvideNetworkStateProvider$app_tvReleaseFactory(module, contextProvider);
  }

  public static INetworkStateProvider proxyProvideNetworkStateProvider$app_tvRelease(AppModule instance, Application context) {
    // If the module method returns null, this throws a NullPointerException with the message
    // instead of letting null reach the injection site.
    return Preconditions.checkNotNull(instance.provideNetworkStateProvider$app_tvRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
