/*
 * Data failure for errors that were not classified, with an optional message.
 */
package com.cyvano.vpn.sdk.features.create.data.failure

class UnknownErrorException(message: String? = null) : DataFailure(message) {

    companion object {
        const val ERROR_CODE = 0
    }
}
