package app.di3;

import app.di.runtime.Preconditions;
import app.di.runtime.ScopedProvider;

import javax.inject.Provider;

/**
 * Supplies the device and app description that contact support attaches.
 */
public final class ConnectivityManagerFactory implements ScopedProvider {

    private final AppModule module;

    public ConnectivityManagerFactory(AppModule module) {
        this.module = module;
    }

    public static ConnectivityManagerFactory create(AppModule module) {
        return new ConnectivityManagerFactory(module);
    }

    public static SystemInformationTBD provideSystemInformation(AppModule instance) {
        return (SystemInformationTBD) Preconditions.checkProvidesNotNull(instance.createSystemInformation());
    }

    @Override
    public SystemInformationTBD get() {
        return provideSystemInformation(module);
    }
}
