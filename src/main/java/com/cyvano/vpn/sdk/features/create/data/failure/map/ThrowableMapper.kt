/*
 * Turns a caught throwable into the failure that callers should see.
 */
package com.cyvano.vpn.sdk.features.create.data.failure.map

interface ThrowableMapper {
    fun mapThrowable(throwable: Throwable): Throwable
}
