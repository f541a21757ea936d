package app.di.runtime;

import javax.inject.Provider;

/**
 * Wraps {@link javax.inject.Provider} instances into {@link ScopedProvider} instances.
 */
public abstract class ProviderAdapter {
    /**
     * Returns a {@link ScopedProvider} from the given provider instance.
     */
    public static ScopedProvider adapt(Provider provider) {
        Preconditions.checkNotNull(provider);
        // Always a new wrapper, so memoize(doubleCheck) creates a second DoubleCheck instead of
        // returning the original.
        return new ScopedProvider() {
            @Override
            public Object get() {
                return provider.get();
            }
        };
    }
}
