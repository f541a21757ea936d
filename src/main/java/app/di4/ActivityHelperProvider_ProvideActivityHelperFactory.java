/*
 * Static factory that asks an ActivityModule for its activity helper, rejects a null result with
 * the given message, and returns it typed as SoftwareLicensesPresenterProvider.
 */
package app.di4;

import dagger.internal.Factory;
import app.di.runtime.Preconditions;

import app.navigation.SoftwareLicensesPresenterProvider;

public abstract class ActivityHelperProvider_ProvideActivityHelperFactory implements Factory {
    public static SoftwareLicensesPresenterProvider provideActivityHelper(ActivityModule activityModule) {
        Object provideActivityHelper = activityModule.provideActivityHelper();
        Preconditions.checkNotNull(provideActivityHelper, "Cannot return null from a non-@Nullable @Provides method");
        // The cast matches the type provideActivityHelper is declared to return.
        return (SoftwareLicensesPresenterProvider) provideActivityHelper;
    }
}
