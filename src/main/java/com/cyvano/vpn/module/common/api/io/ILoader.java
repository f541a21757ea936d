package com.cyvano.vpn.module.common.api.io;

import androidx.annotation.Nullable;

/**
 * Implementations may return null, so callers must handle a missing value.
 */
public interface ILoader<T> {

    /**
     * Synchronously loads the value.
     */
    @Nullable
    T load();
}
