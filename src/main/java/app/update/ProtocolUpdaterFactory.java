/*
 * Dependency-injection factory that resolves its BatchPlan provider on each get call and wraps the
 * result in a new ProtocolUpdater.
 */
package app.update;

import javax.inject.Provider;

import app.di.runtime.ScopedProvider;
import app.plan.BatchPlan;

/**
 * @noinspection unchecked
 */
public final class ProtocolUpdaterFactory implements ScopedProvider {
    private final Provider protocolStoreProvider;

    public ProtocolUpdaterFactory(final Provider protocolStoreProvider) {
        this.protocolStoreProvider = protocolStoreProvider;
    }

    public static ProtocolUpdaterFactory create(final Provider protocolStoreProvider) {
        return new ProtocolUpdaterFactory(protocolStoreProvider);
    }

    public static ProtocolUpdater newInstance(final BatchPlan protocolStore) {
        return new ProtocolUpdater(protocolStore);
    }

    @Override
    public ProtocolUpdater get() {
        // The cast fails with ClassCastException at get time if the provider yields anything other
        // than a BatchPlan.
        return newInstance(
                (BatchPlan) protocolStoreProvider.get()
        );
    }
}
