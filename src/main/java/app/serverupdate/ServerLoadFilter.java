/*
 * Rx predicate keeping servers under a fixed load limit given at construction.
 */
package app.serverupdate;

import app.entity.ServerEntity;

import rx.functions.Func1;

/**
 * Keeps the servers whose load is below the threshold.
 */
public final class ServerLoadFilter implements Func1 {
    private final int threshold;

    public ServerLoadFilter(final int threshold) {
        this.threshold = threshold;
    }

    public Boolean isBelowThreshold(final ServerEntity serverJoin) {
        // The comparison is strict: with threshold 80, load 79 passes and load 80 is dropped.
        return serverJoin.getLoad() < threshold;
    }

    @Override
    public Object call(Object value) {
        return isBelowThreshold((ServerEntity) value);
    }
}
