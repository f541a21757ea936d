package com.cyvano.vpn.sdk.features.create.data.failure

/**
 * A failed SDK data call, as the gateways' throwable mappers report it.
 */
open class DataFailure(message: String? = null) : RuntimeException(message)
