package app.di3;

import android.content.res.Resources;

import app.di.runtime.Preconditions;

/**
 * Supplies the application's Resources, which the licences source reads its entries from.
 */
public final class CryptoFactory {

    private CryptoFactory() {
    }

    public static Resources create(AppModule module) {
        return (Resources) Preconditions.checkProvidesNotNull(module.createResources());
    }
}
