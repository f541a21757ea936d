/*
 * Dagger factory for the API OkHttpClient: get() pulls a RequestParams from tokenProvider and
 * hands it through provideApiClient to AppModule.provideHttpClient, and a null result throws
 * instead of being returned. Nothing is cached here, so each get() asks the module again unless
 * the caller memoizes this factory.
 */
package app.di;

import app.model.RequestParams;

import javax.inject.Provider;

public final class ApiClientFactory implements dagger.internal.Factory {
  private final AppModule appModule;

  private final Provider tokenProvider;

  public ApiClientFactory(AppModule appModule, Provider tokenProvider) {
    this.appModule = appModule;
    this.tokenProvider = tokenProvider;
  }

  public static ApiClientFactory create(AppModule appModule, Provider tokenProvider) {
    return new ApiClientFactory(appModule, tokenProvider);
  }

  public static okhttp3.OkHttpClient provideApiClient(AppModule instance, RequestParams tokenSource) {
    return (okhttp3.OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHttpClient(tokenSource));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideApiClient(appModule, (RequestParams) tokenProvider.get());
  }
}
