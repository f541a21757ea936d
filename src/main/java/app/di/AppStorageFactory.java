package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.storage.AppStorage;

public final class AppStorageFactory implements rb.c_2 {
    private final AppComponent module;
    private final Provider contextProvider;

    public AppStorageFactory(AppComponent module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppStorageFactory create(AppComponent module, Provider contextProvider) {
        return new AppStorageFactory(module, contextProvider);
    }

    /**
     * The component's connectivity checker method builds the app storage from the given context.
     */
    public static AppStorage provideAppStorage(AppComponent module, Context context) {
        return rb.b_2.d(module.provideConnectivityChecker(context));
    }

    @Override
    public AppStorage get() {
        // The context is resolved from its provider on every call, and a binding of another type
        // fails the cast.
        return provideAppStorage(module, (Context) contextProvider.get());
    }
}
