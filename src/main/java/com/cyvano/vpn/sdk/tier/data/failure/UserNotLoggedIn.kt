package com.cyvano.vpn.sdk.tier.data.failure

import com.cyvano.vpn.sdk.features.create.data.failure.DataFailure

/**
 * No access token is stored, so there is no user to ask the API about.
 */
class UserNotLoggedIn : DataFailure("User is not logged in")
