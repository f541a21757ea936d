package app.di;

import android.content.SharedPreferences;

import app.account.AccountCreationConfiguration;

import app.account.creation.ConnectionRepository;
import app.account.creation.ConnectionRepositoryImpl;

import app.account.gateway.AccountCreationRemoteSource;

import app.account.interceptor.ApiKeyInterceptor;

import app.account.remote.AccountCreationRemoteSourceImpl;

import app.config.SdkConfig;

import app.device.LocalPreferences;

import app.prefs.SharedPreferencesStore;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;

import com.google.gson.Gson;

import se.k0_2;

public final class AccountCreationModule {

    /**
     * Builds a client for account creation only. The key and base URL both come from
     * config.getAccountCreationConfiguration(), so the client is tied to that configuration.
     */
    public AccountCreationDataSource createAccountCreationSource(final SdkConfig config) {
        jd.k_2.f(config, "config");

        final AccountCreationConfiguration accountCreationConfig = config.getAccountCreationConfiguration();

        final ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(accountCreationConfig.getApiKey());
        final ke.a_2 loggingInterceptor = new ke.a_2(null, 1, null);
        // The logging level is set explicitly to NONE before the interceptor is added.
        loggingInterceptor.c(ke.a_2.a_3.NONE);

        // Interceptors are registered in call order: logging first, then the API key.
        final ae.x_2 client = new ae.x_2.a_2()
            .a(loggingInterceptor)
            .a(apiKeyInterceptor)
            .b();

        final AccountCreationDataSource dataSource = new k0_2.b_2()
            .g(client)
            .d(accountCreationConfig.getBaseUrl())
            .b(ve.a_2.f())
            .a(ue.h_2.d())
            .e()
            .b(AccountCreationDataSource.class);

        jd.k_2.e(dataSource, "create(...)");

        return dataSource;
    }

    /**
     * supported passes through unchanged; only the two object arguments go through jd.k_2.f.
     */
    public ConnectionRepository createCreationGateway(final AccountCreationRemoteSource externalAccountCreationGateway,
        final boolean supported,
        final LocalPreferences deviceInfoRepository) {
        jd.k_2.f(externalAccountCreationGateway, "externalAccountCreationGateway");
        jd.k_2.f(deviceInfoRepository, "deviceInfoRepository");
        return new ConnectionRepositoryImpl(externalAccountCreationGateway, supported, deviceInfoRepository);
    }

    /**
     * Every call wraps the given preferences in a new SharedPreferencesStore.
     */
    public LocalPreferences createDeviceInfo(final SharedPreferences sharedPreferences) {
        jd.k_2.f(sharedPreferences, "sharedPreferences");
        return new SharedPreferencesStore(sharedPreferences);
    }

    public AccountCreationRemoteSource createExternalGateway(
        final AccountCreationDataSource accountCreationDataSource, final Gson gson) {
        jd.k_2.f(accountCreationDataSource, "accountCreationDataSource");
        jd.k_2.f(gson, "gson");
        return new AccountCreationRemoteSourceImpl(accountCreationDataSource, gson);
    }
}
