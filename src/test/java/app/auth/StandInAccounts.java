package app.auth;

import android.app.Application;
import android.preference.PreferenceManager;

import app.di3.DataModule;
import app.vpn.repository.AccountRepository;
import app.vpn.repository.ServiceStatusSource;
import app.vpn.repository.SessionRepository;

import io.reactivex.Completable;

import java.lang.reflect.Proxy;

/**
 * AuthenticationService over the app's own stores, with a stand-in for the VPN SDK (not yet in the
 * build) that knows one account, alice / secret, and accepts every scheduling call.
 */
public final class StandInAccounts {
    public static AuthenticationService authenticationService(Application app) {
        DataModule data = new DataModule();
        AccountRepository accounts = (AccountRepository) sdk(AccountRepository.class, true);
        return new AuthenticationService(
                data.createWeakCredentialStore(app, data.createCredentialPreferences(app), data.createPlainGson()),
                data.createCredentialStore(app, PreferenceManager.getDefaultSharedPreferences(app), data.createGson()),
                data.createSecureCredentialStore(app, PreferenceManager.getDefaultSharedPreferences(app), data.createPlainGson()),
                accounts, (SessionRepository) sdk(SessionRepository.class, false),
                (ServiceStatusSource) sdk(ServiceStatusSource.class, false));
    }

    private static Object sdk(Class<?> type, boolean checksLogin) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (checksLogin && method.getName().equals("saveCredentials")) {
                com.velvivia.consumervpn.domain.model.Credentials c = (com.velvivia.consumervpn.domain.model.Credentials) args[0];
                if (!c.getUsername().equals("alice") || !c.getPassword().equals("secret")) {
                    return Completable.error(new IllegalStateException("login refused"));
                }
            }
            return Completable.complete();
        });
    }
}
