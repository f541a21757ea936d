/*
 * Builds a fresh API server per instance from the data in stubs/api-server/data on a free port,
 * plus an SdkConfig whose URLs all point at that server. The stores share the Robolectric
 * application's default SharedPreferences, so what a login writes through authRepository() can be
 * read back through authInfo and accountSession. Each call to httpClient(), apiRequest() or
 * authRepository() builds a new object chain. error() turns a failed blocking call into the
 * Throwable to assert on. Callers stop server themselves, as AuthRepositoryTest does after each
 * test.
 */
package app;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.account.AccountCreationConfiguration;
import app.auth.AuthRepository;
import app.auth.LoginCall;
import app.auth.LoginRequestManager;
import app.auth.LoginResultHandler;
import app.auth.LogoutCall;
import app.config.SdkConfig;
import app.hosts.MirrorHostsMapper;
import app.network.AuthService;
import app.network2.ClientInfoInterceptor;
import app.network2.LoggingInterceptor;
import app.network2.PlatformInterceptor;
import app.network2.TimeoutInterceptor;
import app.network2.UserAgentInterceptor;

import com.cyvano.vpn.http.api.error.LogoutErrorFunction;
import com.vallazo.okinterceptors.interceptor.RetryWithMirrorsInterceptor;

import errors.LoginErrorFunction;

import http.ApiRequest;
import http.ConfigurationProvider;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import storage.migration.AccountKey;
import storage.migration.AuthSource;
import storage.migration.ProfileSource;

import stub.api.ApiServer;

/**
 * The stand-in API server and the SDK's API side joined as AppModule and VpnComponent join them:
 * one SdkConfig (pointed at the server), the default preferences for the stores, the main HTTP
 * client, the login/refresh/logout chain.
 */
public final class ApiGraph {
    public final Application app = RuntimeEnvironment.getApplication();
    public final ApiServer server;
    public final SdkConfig config = new SdkConfig();
    public final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    public final AuthSource authInfo = new AuthSource(app, preferences);
    public final AccountKey accountSession = new AccountKey(preferences);
    public final ProfileSource deviceInfo = new ProfileSource(preferences);

    public ApiGraph() {
        try {
            // Port 0 lets the system pick a free port, so server.url() is the only way to learn
            // the address.
            server = new ApiServer(Paths.get("stubs/api-server/data")).start(0);
        } catch (IOException e) {
            // Wrapped as unchecked so that creating the graph in a field initializer fails the
            // test directly.
            throw new IllegalStateException(e);
        }
        // The %s placeholder is kept in the format for the SDK to fill; the remaining URLs are
        // complete.
        config.setUrlFormat(server.url() + "api%s");
        config.setApiKey(server.apiKey());
        config.setClient("Android-2.2.0b19");
        config.setAppName("ConsumerVPN");
        config.setAppVersion("2.2.0");
        config.setBaseUrl(server.url() + "api/");
        config.setIpGeoUrl(server.url() + "ipgeo?format=json");
        // Account creation gets its own path under the server and the server's own creation key.
        config.setAccountCreationConfiguration(new AccountCreationConfiguration(server.url() + "create/", server.accountCreationKey()));
    }

    /** AppModule.provideHttpClient. */
    public OkHttpClient httpClient() {
        // OkHttp runs application interceptors in the order they are added, so headers and retries
        // are applied in this sequence on every request.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new UserAgentInterceptor(config.getAppName(), config.getAppVersion()))
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new RetryWithMirrorsInterceptor(MirrorHostsMapper.map(config.getMirrorHosts()), config.getHttpConfig().getBreakingCodes()))
                .addInterceptor(new ClientInfoInterceptor(config.getAppName(), config.getAppVersion()))
                .addInterceptor(new PlatformInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new TimeoutInterceptor(config.endpointUrl() + "?simple_type=true"))
                .build();
    }

    /** VpnComponent's AuthClient: requests as they are. */
    public ApiRequest apiRequest() {
        // A new HTTP client is built on every call, so two ApiRequests never share a connection
        // pool.
        return new ApiRequest(new AuthService(httpClient()));
    }

    public ConfigurationProvider<SdkConfig> configuration() {
        return new ConfigurationProvider<>(config);
    }

    public AuthRepository authRepository() {
        ApiRequest apiRequest = apiRequest();
        // All four parts share one ApiRequest, and LoginResultHandler writes into the same
        // authInfo and accountSession fields that tests read.
        return new AuthRepository(new LoginRequestManager(configuration(), deviceInfo), new LoginCall(apiRequest, new LoginErrorFunction()),
                new LoginResultHandler(authInfo, accountSession), new LogoutCall(apiRequest, new LogoutErrorFunction()));
    }

    /** Logs in, so the stores hold a session. */
    public void login(String username, String password) {
        // single() blocks and throws if login fails or emits anything other than exactly one item,
        // so a failed login fails the test here.
        authRepository().login(username, password).toBlocking().single();
    }

    /** The error the observable ends with, or null. */
    public static Throwable error(rx.Observable observable) {
        try {
            // last() also throws on an observable that completes with no items; that
            // NoSuchElementException is not a plain RuntimeException, so it is returned as the
            // error itself.
            observable.toBlocking().last();
            return null;
        } catch (RuntimeException e) {
            // toBlocking() wraps checked exceptions (IOException) in a plain RuntimeException.
            return e.getClass() == RuntimeException.class && e.getCause() != null ? e.getCause() : e;
        }
    }
}
