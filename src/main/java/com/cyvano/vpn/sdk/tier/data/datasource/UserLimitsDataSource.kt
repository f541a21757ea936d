package com.cyvano.vpn.sdk.tier.data.datasource

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * The user limits call: the plans of the signed-in account and its bandwidth use.
 */
interface UserLimitsDataSource {

    @GET
    fun getUserPlanLimits(@Header("Authorization") authorization: String, @Url limitsEndpoint: String): Single<GetUserPlanLimitsResponse>

    /** Epochs are in seconds; bandwidth in gigabytes. */
    class GetUserPlanLimitsResponse {
        var planId: String? = null
        var isUnlimited: Boolean = false
        var subscriptionEndDate: Long? = null
        var currentPlans: List<Plan>? = null
        var bandwidthBucket: List<BandwidthBucket>? = null
        var bandwidthGbMax: Double = 0.0
        var bandwidthGbUsed: Double = 0.0
    }

    class Plan {
        var planId: String? = null
        var name: String = ""
        var durationInDays: Int? = null
        var expiresAt: Long? = null
    }

    class BandwidthBucket {
        var planId: String? = null
        var autoRefillAt: Long? = null
    }
}
