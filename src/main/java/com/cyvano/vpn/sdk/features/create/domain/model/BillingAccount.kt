package com.cyvano.vpn.sdk.features.create.domain.model

/**
 * A created account, known by the identifier the API gave it.
 */
class BillingAccount(val identifier: String)
