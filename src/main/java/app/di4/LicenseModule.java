/*
 * Module that wraps a SoftwareLicenseeRepository in a LicenseProviderImpl and builds a new
 * provider on each call.
 */
package app.di4;

import app.license.LicenseProvider;
import app.license.LicenseProviderImpl;

import app.repository.SoftwareLicenseeRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseModule {
    public final LicenseProvider provideObtainLicenses(SoftwareLicenseeRepository softwareLicenseeRepository) {
        // A null repository fails here, before any provider is built.
        Intrinsics.checkParameterIsNotNull(softwareLicenseeRepository, "softwareLicenseeRepository");
        return new LicenseProviderImpl(softwareLicenseeRepository);
    }
}
