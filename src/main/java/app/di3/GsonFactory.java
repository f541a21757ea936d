/*
 * Supplies the Gson from DataModule.createGson, the one with the ServerLocation adapter; it needs
 * no other dependency, so get() only forwards to the module.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import com.google.gson.Gson;

public final class GsonFactory implements ScopedProvider {

    private final DataModule module;

    public GsonFactory(DataModule module) {
        this.module = module;
    }

    public static GsonFactory create(DataModule module) {
        return new GsonFactory(module);
    }

    /**
     * Each call builds a new Gson through the module.
     */
    public static Gson provideGson(DataModule instance) {
        return (Gson) Preconditions.checkProvidesNotNull(instance.createGson());
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}
