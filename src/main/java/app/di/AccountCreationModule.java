/*
 * Builds the account-creation objects by hand, with no state of its own, so each call returns new
 * objects. createAccountCreationSource turns the SdkConfig's account-creation settings into a
 * Retrofit-backed AccountCreationDataSource. createExternalGateway wraps that source, together
 * with a Gson, in an ApiAccountCreationGateway. createDeviceInfo wraps SharedPreferences as
 * LocalPreferences. createCreationGateway joins a remote source, a flag and those preferences into
 * a ConnectionRepositoryImpl, so the caller feeds one method's result into the next.
 */
package app.di;

import android.content.SharedPreferences;

import app.account.AccountCreationConfiguration;

import app.account.creation.ConnectionRepository;
import app.account.creation.ConnectionRepositoryImpl;

import app.account.gateway.AccountCreationRemoteSource;

import com.cyvano.vpn.sdk.features.create.data.api.RequestSigningInterceptor;

import com.cyvano.vpn.sdk.features.create.data.gateway.ApiAccountCreationGateway;

import app.config.SdkConfig;

import app.device.LocalPreferences;

import com.cyvano.vpn.sdk.features.create.data.repository.DeviceInfoSharedPrefsRepository;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AccountCreationModule {

    public AccountCreationDataSource createAccountCreationSource(final SdkConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");

        // Both the API key for the signing interceptor and the base URL for Retrofit are read from
        // this one configuration object.
        final AccountCreationConfiguration accountCreationConfig = config.getAccountCreationConfiguration();

        final RequestSigningInterceptor apiKeyInterceptor = new RequestSigningInterceptor(accountCreationConfig.getApiKey());
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // With Level.NONE the logging interceptor writes nothing, so raising this level is what
        // turns request logging on.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request before the RequestSigningInterceptor does; every call to this method builds a
        // separate OkHttpClient.
        final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(apiKeyInterceptor)
            .build();

        // Retrofit rejects a base URL whose path does not end in '/', so a bad URL fails while
        // building rather than on the first request. GsonConverterFactory.create() uses its own
        // default Gson, not the Gson later given to createExternalGateway.
        final AccountCreationDataSource dataSource = new Retrofit.Builder()
            .client(client)
            .baseUrl(accountCreationConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AccountCreationDataSource.class);

        // Turns a null from create into an immediate failure named after that call.
        Intrinsics.checkNotNullExpressionValue(dataSource, "create(...)");

        return dataSource;
    }

    /**
     * supported passes through unchanged; only the two object arguments go through checkNotNullParameter.
     */
    public ConnectionRepository createCreationGateway(final AccountCreationRemoteSource externalAccountCreationGateway,
        final boolean supported,
        final LocalPreferences deviceInfoRepository) {
        Intrinsics.checkNotNullParameter(externalAccountCreationGateway, "externalAccountCreationGateway");
        Intrinsics.checkNotNullParameter(deviceInfoRepository, "deviceInfoRepository");
        return new ConnectionRepositoryImpl(externalAccountCreationGateway, supported, deviceInfoRepository);
    }

    /**
     * Returns the wrapper typed as LocalPreferences, the type createCreationGateway takes as its
     * third argument.
     */
    public LocalPreferences createDeviceInfo(final SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return new DeviceInfoSharedPrefsRepository(sharedPreferences);
    }

    /**
     * The Gson passed here goes only to ApiAccountCreationGateway; response bodies decoded by the
     * Retrofit data source keep using the converter's own Gson.
     */
    public AccountCreationRemoteSource createExternalGateway(
        final AccountCreationDataSource accountCreationDataSource, final Gson gson) {
        Intrinsics.checkNotNullParameter(accountCreationDataSource, "accountCreationDataSource");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new ApiAccountCreationGateway(accountCreationDataSource, gson);
    }
}
