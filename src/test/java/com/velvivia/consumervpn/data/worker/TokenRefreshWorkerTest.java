/*
 * Checks the token refresh work end to end through the app component. Logging in through the
 * screens enqueues both the token and the server refresh unique works, and logout cancels them.
 * Running the worker replaces the stored access token, and a renewal that fails logs the user out.
 * injectedWorker builds and injects a worker, and other tests reuse it to reach the authentication
 * service. Tokens are read directly from the default shared preferences.
 */
package com.velvivia.consumervpn.data.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import app.di.component.ComponentManager;

import com.google.gson.Gson;

import com.velvivia.consumervpn.domain.model.Credentials;
import com.velvivia.consumervpn.presentation.Screens;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The token refresh work through the app's graph, against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests read tokens here under keys such as authInfo:accessToken.
     */
    private final SharedPreferences sdkPreferences = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void loggingInSchedulesTheRefreshWorkAndLogoutCancelsIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.logIn(login, "alice@example.com", "alice-pass");
        Screens.launch(shadowOf(login).getNextStartedActivity()); // Home schedules the refresh work
        // The token work's unique name is a literal here, while the server work's comes from
        // ServersRefreshWorker.UNIQUE_NAME.
        assertEquals(WorkInfo.State.ENQUEUED, state("consumer:TokenRefreshWorker"));
        assertEquals(WorkInfo.State.ENQUEUED, state(ServersRefreshWorker.UNIQUE_NAME));

        // Logout goes through the injected service rather than the screens. blockingAwait lets it
        // finish before the states are read.
        injectedWorker().authenticationService.logout().blockingAwait();

        assertEquals(WorkInfo.State.CANCELLED, state("consumer:TokenRefreshWorker"));
        assertEquals(WorkInfo.State.CANCELLED, state(ServersRefreshWorker.UNIQUE_NAME));
    }

    @Test
    public void runningRenewsTheStoredTokens() {
        TokenRefreshWorker worker = injectedWorker();
        worker.authenticationService.login(new Credentials("alice@example.com", "alice-pass")).blockingAwait();
        // Read before doWork so the renewed token can be compared with it.
        String loginToken = sdkPreferences.getString("authInfo:accessToken", null);

        assertEquals(ListenableWorker.Result.success(), worker.doWork());

        assertNotEquals(loginToken, sdkPreferences.getString("authInfo:accessToken", null));
    }

    @Test
    public void aSessionTheServiceNoLongerRenewsLogsOut() {
        TokenRefreshWorker worker = injectedWorker();
        worker.authenticationService.login(new Credentials("alice@example.com", "alice-pass")).blockingAwait();
        // The password changed on the service since, and the stored session has ended.
        app.getSharedPreferences("com.velvivia.consumervpnCREDENTIALS_REPOSITORY_SHARED_PREFERENCES", 0).edit()
                .putString("com.velvivia.consumervpnCREDENTIALS", new Gson().toJson(new Credentials("alice@example.com", "old-pass")))
                .commit();
        // Both writes use commit, so they are saved before doWork reads them.
        sdkPreferences.edit().putString("authInfo:refreshToken", "ended").commit();

        // When renewal fails, the worker reports failure and the session is dropped.
        assertEquals(ListenableWorker.Result.failure(), worker.doWork());

        assertFalse(worker.authenticationService.observeIsAuthenticated().blockingGet());
    }

    /** A worker as WorkManager makes it, injected from the app's graph. */
    public static TokenRefreshWorker injectedWorker() {
        // Built outside WorkManager. The app component then injects its fields,
        // authenticationService among them.
        TokenRefreshWorker worker = TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), TokenRefreshWorker.class).build();
        ComponentManager.INSTANCE.getAppComponent().injectTokenWorker(worker);
        return worker;
    }

    private WorkInfo.State state(String uniqueWork) throws Exception {
        // Blocks on the future and returns the state of the first WorkInfo. It throws if no work
        // with that name was ever enqueued.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueWork).get().get(0).getState();
    }
}
