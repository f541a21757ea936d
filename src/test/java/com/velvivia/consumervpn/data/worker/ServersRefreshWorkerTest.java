/*
 * Runs the server refresh worker once, with dependencies injected from the app component. It
 * checks that a city missing before the run is listed after it. A login through the token worker's
 * authentication service comes first, so that the refresh runs with a session.
 */
package com.velvivia.consumervpn.data.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import app.di.component.ComponentManager;
import app.location.CityLocation;

import com.velvivia.consumervpn.domain.model.Credentials;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server refresh work through the app's graph: the database starts with the bundled list and
 * gets the stand-in API server's (stubs/api-server/data/servers.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ServersRefreshWorkerTest {

    @Test
    public void runningUpdatesTheServerDatabaseFromTheApi() {
        TokenRefreshWorkerTest.injectedWorker().authenticationService
                .login(new Credentials("alice@example.com", "alice-pass")).blockingAwait();
        // TestListenableWorkerBuilder builds the worker without WorkManager scheduling it.
        // Injection then fills its fields, and this must happen before doWork.
        ServersRefreshWorker worker = TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), ServersRefreshWorker.class).build();
        ComponentManager.INSTANCE.getAppComponent().injectServersWorker(worker);
        assertFalse(cities(worker).contains("Toronto"));

        // doWork runs on the test thread, and its Result is compared by equality.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());

        assertTrue(cities(worker).contains("Toronto"));
    }

    private static String cities(ServersRefreshWorker worker) {
        StringBuilder names = new StringBuilder();
        // Blocks on observeServers and casts each item to CityLocation. Names are joined with a
        // semicolon after each one, so contains finds a city by its name.
        for (Object location : (List<?>) worker.serverRepository.observeServers().blockingGet()) {
            names.append(((CityLocation) location).getCityName()).append(';');
        }
        return names.toString();
    }
}
