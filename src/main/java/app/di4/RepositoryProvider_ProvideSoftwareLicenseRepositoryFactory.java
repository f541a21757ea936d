/*
 * Static factory that passes a Maybe of licenses to RepositoryModule, checks the resulting
 * SoftwareLicenseeRepository for null with the given message, and returns it; it takes the same
 * Maybe type that InputsProvider_ProvideInputsFactory returns.
 */
package app.di4;

import dagger.internal.Factory;
import app.di.runtime.Preconditions;

import app.repository.SoftwareLicenseeRepository;

import io.reactivex.Maybe;

public abstract class RepositoryProvider_ProvideSoftwareLicenseRepositoryFactory implements Factory {
    public static SoftwareLicenseeRepository provideSoftwareLicenseRepository(RepositoryModule repositoryModule, Maybe softwareLicensesList) {
        Object provideSoftwareLicenseRepository = repositoryModule.provideSoftwareLicenseRepository(softwareLicensesList);
        Preconditions.checkNotNull(provideSoftwareLicenseRepository, "Cannot return null from a non-@Nullable @Provides method");
        return (SoftwareLicenseeRepository) provideSoftwareLicenseRepository;
    }
}
