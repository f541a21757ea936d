/*
 * Builds the data-layer objects: two Gson instances, a private SharedPreferences file for
 * credentials, and three credential stores. Each store method checks its arguments with Kotlin's
 * Intrinsics, which throws on null, reads the application's package name and passes it with the
 * preferences and Gson into the store's constructor. The methods keep no state, so each call
 * returns a new object, apart from the preferences, which Android looks up by file name.
 */
package app.di3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.credentials.LocalCredentialStore;
import app.credentials.SecureCredentialStore;
import app.credentials.WeakCredentialStore;
import app.location.ServerLocationAdapter;
import app.storage.FileCredentialStore;
import app.storage.SecureStore;
import app.storage.WeakStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvivia.consumervpn.domain.model.ServerLocation;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class DataModule {

    /**
     * Registers a ServerLocationAdapter for ServerLocation, so that type is read and written
     * through the adapter instead of Gson's reflective default.
     */
    public final Gson createGson() {
        GsonBuilder gson = new GsonBuilder()
                .registerTypeAdapter(ServerLocation.class, new ServerLocationAdapter());

        Gson create = gson.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Returns a FileCredentialStore typed as LocalCredentialStore; a null application, preferences
     * or gson throws before any work is done.
     */
    public final LocalCredentialStore createCredentialStore(Application application,
                                                                   SharedPreferences preferences,
                                                                   Gson gson) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(gson, "gson");

        String packageName = application.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");

        return new FileCredentialStore(packageName, preferences, gson);
    }

    public final WeakCredentialStore createWeakCredentialStore(Application application,
                                                                     SharedPreferences preferences,
                                                                     Gson gson) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(gson, "gson");

        String packageName = application.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");

        // The store gets only a weak handle to the Application, so it does not by itself keep the
        // Application reachable and may find the reference cleared.
        WeakReference weakReference = new WeakReference<>(application);

        return new WeakStore(packageName, preferences, gson, weakReference);
    }

    public final SharedPreferences createCredentialPreferences(Application app) {
        Intrinsics.checkNotNullParameter(app, "application");

        String packageName = app.getPackageName();
        // No separator is added: the package "com.example.app" yields the name
        // "com.example.appCREDENTIALS_REPOSITORY_SHARED_PREFERENCES".
        String key = packageName + "CREDENTIALS_REPOSITORY_SHARED_PREFERENCES";

        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences sharedPreferences =
                app.getSharedPreferences(key, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * Default Gson with no ServerLocation adapter, unlike createGson.
     */
    public final Gson createPlainGson() {
        return new Gson();
    }

    public final SecureCredentialStore createSecureCredentialStore(Application application,
                                                                          SharedPreferences preferences,
                                                                          Gson gson) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(gson, "gson");

        String packageName = application.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");

        return new SecureStore(packageName, preferences, gson);
    }
}
