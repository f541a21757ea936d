/*
 * Dependency-injection factory that builds a new CapacityUpdater on each get call, taking its
 * FlowBuilder from the provider at that moment.
 */
package app.update;

import javax.inject.Provider;

import app.di.runtime.ScopedProvider;
import app.plan.FlowBuilder;

public final class CapacityUpdaterFactory implements ScopedProvider {
    private final Provider storeCapacityProvider;

    public CapacityUpdaterFactory(final Provider storeCapacityProvider) {
        this.storeCapacityProvider = storeCapacityProvider;
    }

    public static CapacityUpdaterFactory create(final Provider storeCapacityProvider) {
        return new CapacityUpdaterFactory(storeCapacityProvider);
    }

    /**
     * Builds an updater directly from an already resolved FlowBuilder, bypassing the provider; get
     * delegates to this method.
     */
    public static CapacityUpdater newInstance(final FlowBuilder storeCapacity) {
        return new CapacityUpdater(storeCapacity);
    }

    @Override
    public CapacityUpdater get() {
        return newInstance(
                (FlowBuilder) storeCapacityProvider.get()
        );
    }
}
