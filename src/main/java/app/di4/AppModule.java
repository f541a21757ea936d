/*
 * Module that keeps the Application passed to its constructor, which rejects a null argument.
 */
package app.di4;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
    }
}
