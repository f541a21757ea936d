package com.vallazo.okinterceptors.interceptor

/**
 * Answers that come from the API itself and would be the same on any mirror: bad request,
 * unauthorized, forbidden, not found.
 */
val DEFAULT_BREAKING_HTTP_CODES: List<Int> = listOf(400, 401, 403, 404)
