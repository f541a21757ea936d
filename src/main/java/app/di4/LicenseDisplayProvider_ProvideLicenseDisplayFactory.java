/*
 * Static factory that gives a LicenseProvider to SoftwareModule.provideLicenseDisplay, checks the
 * returned presenter for null with the given message, and casts it to SoftwareLicensesPresenter.
 */
package app.di4;

import dagger.internal.Factory;
import app.di.runtime.Preconditions;

import licenses.SoftwareLicensesPresenter;

public abstract class LicenseDisplayProvider_ProvideLicenseDisplayFactory implements Factory {
    public static SoftwareLicensesPresenter provideLicenseDisplay(SoftwareModule softwareModule, app.license.LicenseProvider licenseProvider) {
        // A null licenseProvider already fails in the module's parameter check, before the null
        // check below runs.
        Object provideLicenseDisplay = softwareModule.provideLicenseDisplay(licenseProvider);
        Preconditions.checkNotNull(provideLicenseDisplay, "Cannot return null from a non-@Nullable @Provides method");
        return (SoftwareLicensesPresenter) provideLicenseDisplay;
    }
}
