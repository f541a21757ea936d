package com.cyvano.vpn.sdk.tier.data.model

/**
 * The body of an API error answer.
 */
class ApiErrorResponse(val code: Int)
