package com.cyvano.vpn.sdk.tier.domain.model

import java.util.Date

/**
 * The plan the account is on now (APIUserLimitsGateway.getCurrentTier).
 */
sealed class Tier(val name: String, val expiresAt: Date)

/** A plan without a bandwidth cap, bought for a period. */
class SubscriptionTier(name: String, expiresAt: Date, val duration: TimeIntervalValue) : Tier(name, expiresAt)

/** A plan with a bandwidth allowance that refills at refillAt. */
class BandwidthTier(name: String, expiresAt: Date, val refillAt: Date, val bandwidthMax: BandwidthValue, val bandwidthUsed: BandwidthValue) :
    Tier(name, expiresAt)

/** Stands for a date the API did not give. */
class EmptyDate : Date(0L)
