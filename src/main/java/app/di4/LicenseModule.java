package app.di4;

import app.license.LicenseProvider;
import app.license.LicenseProviderImpl;

import app.repository.SoftwareLicenseeRepository;

import jd.Intrinsics;

public final class LicenseModule {
    /**
     * Each call returns a new LicenseProviderImpl over the given repository.
     */
    public final LicenseProvider provideObtainLicenses(SoftwareLicenseeRepository softwareLicenseeRepository) {
        Intrinsics.g(softwareLicenseeRepository, "softwareLicenseeRepository");
        return new LicenseProviderImpl(softwareLicenseeRepository);
    }
}
