package app.di4;

import app.di.runtime.Factory;
import app.di.runtime.Preconditions;

import app.repository.SoftwareLicenseeRepository;

import wb.i_2;

public abstract class RepositoryProvider implements Factory {
    /**
     * Delegates to the module, then fails with the given message if it returned null, before
     * casting the result.
     */
    public static SoftwareLicenseeRepository provideSoftwareLicenseRepository(RepositoryModule repositoryModule, i_2 softwareLicensesList) {
        Object provideSoftwareLicenseRepository = repositoryModule.provideSoftwareLicenseRepository(softwareLicensesList);
        Preconditions.checkNotNull(provideSoftwareLicenseRepository, "Cannot return null from a non-@Nullable @Provides method");
        return (SoftwareLicenseeRepository) provideSoftwareLicenseRepository;
    }
}
