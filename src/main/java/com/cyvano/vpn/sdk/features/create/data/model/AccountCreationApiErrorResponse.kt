package com.cyvano.vpn.sdk.features.create.data.model

/**
 * The body of an account creation error answer.
 */
class AccountCreationApiErrorResponse(val message: String?)
