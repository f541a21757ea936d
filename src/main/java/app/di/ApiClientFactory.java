package app.di;

import app.model.RequestParams;

import javax.inject.Provider;

/**
 * tokenProvider must yield a RequestParams, because get() casts its value before building the
 * client.
 */
public final class ApiClientFactory implements rb.c_2 {
  private final AppModule appModule;

  private final Provider tokenProvider;

  public ApiClientFactory(AppModule appModule, Provider tokenProvider) {
    this.appModule = appModule;
    this.tokenProvider = tokenProvider;
  }

  public static ApiClientFactory create(AppModule appModule, Provider tokenProvider) {
    return new ApiClientFactory(appModule, tokenProvider);
  }

  public static ae.x_2 provideApiClient(AppModule instance, RequestParams tokenSource) {
    return (ae.x_2) rb.b_2.d(instance.provideHttpClient(tokenSource));
  }

  @Override
  public ae.x_2 get() {
    // The token value is read from tokenProvider on every get(), not at construction.
    return provideApiClient(appModule, (RequestParams) tokenProvider.get());
  }
}
