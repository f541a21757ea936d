/*
 * Static factory that returns SoftwareModule's Presenter; provideLicenseCache builds a new
 * PresenterImpl each time, so each call here yields a fresh instance that passes the null check.
 */
package app.di4;

import dagger.internal.Factory;
import app.di.runtime.Preconditions;

import app.presenter2.Presenter;

public abstract class LicenseCacheProvider_ProvideLicenseCacheFactory implements Factory {
    public static Presenter provideLicenseCache(SoftwareModule softwareModule) {
        Object provideLicenseCache = softwareModule.provideLicenseCache();
        Preconditions.checkNotNull(provideLicenseCache, "Cannot return null from a non-@Nullable @Provides method");
        return (Presenter) provideLicenseCache;
    }
}
