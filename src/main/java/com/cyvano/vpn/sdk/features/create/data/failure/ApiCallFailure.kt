/*
 * Failure raised when an endpoint call returns an error; it keeps the HTTP status code.
 */
package com.cyvano.vpn.sdk.features.create.data.failure

class ApiCallFailure(val code: Int) : DataFailure("Failed to call endpoint, error code: $code")
