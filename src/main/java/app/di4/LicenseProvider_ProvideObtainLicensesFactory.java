/*
 * Static factory that passes the repository to LicenseModule, checks the resulting LicenseProvider
 * for null with the given message, and returns it typed as app.license.LicenseProvider.
 */
package app.di4;

import dagger.internal.Factory;
import app.di.runtime.Preconditions;

import app.repository.SoftwareLicenseeRepository;

public abstract class LicenseProvider_ProvideObtainLicensesFactory implements Factory {
    public static app.license.LicenseProvider provideObtainLicenses(LicenseModule licenseModule, SoftwareLicenseeRepository softwareLicenseeRepository) {
        // A null repository throws inside LicenseModule before this result is checked.
        Object provideObtainLicenses = licenseModule.provideObtainLicenses(softwareLicenseeRepository);
        Preconditions.checkNotNull(provideObtainLicenses, "Cannot return null from a non-@Nullable @Provides method");
        return (app.license.LicenseProvider) provideObtainLicenses;
    }
}
