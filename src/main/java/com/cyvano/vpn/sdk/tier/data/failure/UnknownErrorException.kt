/*
 * Failure with an optional message and fixed error code 0.
 */
package com.cyvano.vpn.sdk.tier.data.failure

class UnknownErrorException(
        message: String? = null
) : DataFailure(message) {

    companion object {
        const val ERROR_CODE = 0
    }
}
