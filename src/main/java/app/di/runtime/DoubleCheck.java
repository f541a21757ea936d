package app.di.runtime;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Memoizing provider. The first get() calls the delegate once under a lock, and later calls return
 * the stored value without locking.
 */
public final class DoubleCheck implements ScopedProvider, Lazy {

    /** Sentinel marking that no value has been computed yet. */
    private static final Object UNINITIALIZED = new Object();

    /** The target provider. Cleared after the first call to {@link #get()}. */
    private volatile ScopedProvider provider;

    /** The memoized value, or {@link #UNINITIALIZED} until {@link #get()} has run. */
    private volatile Object value = UNINITIALIZED;

    private DoubleCheck(ScopedProvider provider) {
        this.provider = provider;
    }

    /** Returns a {@link Lazy} instance backed by the given {@link Provider} that memoizes its result. */
    public static Lazy lazyOf(Provider provider) {
        return lazyOfScoped(ProviderAdapter.adapt(provider));
    }

    /**
     * Returns a {@link Lazy} instance backed by the given {@link ScopedProvider} that memoizes its
     * result.
     */
    public static Lazy lazyOfScoped(ScopedProvider provider) {
        // A Lazy, including another DoubleCheck, is returned as is to avoid double wrapping. A
        // null provider falls through to checkNotNull and throws.
        if (provider instanceof Lazy) {
            @SuppressWarnings("unchecked")
            Lazy lazy = (Lazy) provider;
            return lazy;
        }
        return new DoubleCheck((ScopedProvider) Preconditions.checkNotNull(provider));
    }

    /** Returns a {@link Provider} that memoizes the result of {@code delegate}. */
    public static Provider memoize(Provider delegate) {
        return memoizeScoped(ProviderAdapter.adapt(delegate));
    }

    public static ScopedProvider memoizeScoped(ScopedProvider delegate) {
        Preconditions.checkNotNull(delegate);
        // Rewrapping a DoubleCheck would only add a second lock and cache.
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck(delegate);
    }

    private static Object checkReentrant(Object currentHolder, Object r) {
        // A recursive get() inside provider.get() may store a value first. The outer call accepts
        // it only if it is the same instance, so two different objects from a circular dependency
        // fail.
        if (currentHolder != UNINITIALIZED && currentHolder != r) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentHolder
                            + " & "
                            + r
                            + ". This is likely due to a circular dependency.");
        }
        return r;
    }

    @Override
    public Object get() {
        Object result = value;
        // Unlocked fast path. value is volatile, so a stored result is seen fully published. A
        // null result is cached too, since only UNINITIALIZED triggers a call.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored the value while
                // this one waited.
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // Passes value, not result, so a store made by a recursive call is compared
                    // against the new result.
                    value = checkReentrant(value, result);

                    // The provider is no longer needed once the value is stored.
                    provider = null;
                }
            }
        }
        return result;
    }
}
