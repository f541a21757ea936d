package app.di.runtime;

import javax.inject.Provider;

/**
 * A {@link Provider} that can be wrapped by {@link DoubleCheck}.
 */
public interface ScopedProvider extends Provider {}
