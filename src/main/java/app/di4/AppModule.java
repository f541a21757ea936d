package app.di4;

import android.app.Application;

import jd.Intrinsics;

/**
 * No member of this class reads the stored application.
 */
public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        Intrinsics.g(application, "application");
        this.application = application;
    }
}
