package app;

import app.di3.AppModule;

import java.io.IOException;
import java.nio.file.Paths;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import stub.api.ApiServer;

/**
 * Starts the stand-in API server (stubs/api-server) once per JVM, before Robolectric creates the
 * first ConsumerApplication, and points the app's SDK at it (system property consumervpn.api.url).
 * Registered in META-INF/services, so every Robolectric test and the start command get it. Where
 * the property is set already (another server), nothing is started.
 */
public final class StandInApiServer implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        synchronized (System.class) {
            if (System.getProperty(AppModule.API_URL_PROPERTY) != null) {
                return;
            }
            try {
                ApiServer server = new ApiServer(Paths.get("stubs/api-server/data")).start(0);
                System.setProperty(AppModule.API_URL_PROPERTY, server.url());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
