/*
 * Supplies the default Gson from DataModule.createPlainGson, which has no custom adapters; with no
 * dependencies, get() just forwards to the module.
 */
package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import com.google.gson.Gson;

public final class PlainGsonFactory implements ScopedProvider {

    private final DataModule module;

    public PlainGsonFactory(DataModule module) {
        this.module = module;
    }

    public static PlainGsonFactory create(DataModule module) {
        return new PlainGsonFactory(module);
    }

    /**
     * Each call goes through the module, which returns a new Gson.
     */
    public static Gson providePlainGson(DataModule instance) {
        return (Gson) Preconditions.checkProvidesNotNull(instance.createPlainGson());
    }

    @Override
    public Gson get() {
        return providePlainGson(module);
    }
}
