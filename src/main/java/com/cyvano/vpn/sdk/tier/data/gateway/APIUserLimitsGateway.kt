/*
 * Fetches the logged-in user's plan limits and turns the current plan into a domain Tier.
 * getCurrentTier sends the AuthInfo access token as a Bearer header to the configured endpoint,
 * maps errors through ApiThrowableMapper, and keeps the first listed plan whose planId matches the
 * response's planId. Unlimited responses become a SubscriptionTier; the others become a
 * BandwidthTier measured in gigabytes.
 */
package com.cyvano.vpn.sdk.tier.data.gateway

import app.model.AuthInfo
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource
import com.cyvano.vpn.sdk.tier.data.failure.UserNotLoggedIn
import com.cyvano.vpn.sdk.tier.data.failure.map.ApiThrowableMapper
import com.cyvano.vpn.sdk.features.create.data.failure.map.ThrowableMapper
import com.cyvano.vpn.sdk.tier.data.util.onErrorMapThrowable
import app.gateway.ExternalPurchaseGateway
import com.cyvano.vpn.sdk.tier.domain.model.BandwidthTier
import com.cyvano.vpn.sdk.tier.domain.model.BandwidthValue
import com.cyvano.vpn.sdk.tier.domain.model.EmptyDate
import com.cyvano.vpn.sdk.tier.domain.model.SubscriptionTier
import com.cyvano.vpn.sdk.tier.domain.model.Tier
import com.cyvano.vpn.sdk.tier.domain.model.TimeIntervalValue
import com.google.gson.Gson
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

open class APIUserLimitsGateway(
        private val purchaseApi: UserLimitsDataSource,
        private val limitsEndpoint: String,
        private val authInfo: AuthInfo,
        gson: Gson
) : ExternalPurchaseGateway, ThrowableMapper {

    /**
     * Gson is used only to build this mapper, which parses HTTP error bodies into ApiCallFailure
     * codes.
     */
    private val mapper = ApiThrowableMapper(gson)

    override fun mapThrowable(throwable: Throwable): Throwable {
        return mapper.mapThrowable(throwable)
    }

    // Epoch seconds to Date; a missing value becomes an EmptyDate
    internal fun epochToDate(expireDateLong: Long?): Date {
        // Multiplies by 1000 because Date takes milliseconds, so 1500 seconds becomes 1500000 ms.
        // Only null yields EmptyDate; zero still gives the epoch.
        return if (expireDateLong != null) Date(expireDateLong * 1000L) else EmptyDate()
    }

    /**
     * Prefixes the token with the Bearer scheme and passes it, with the configured endpoint, to
     * the data source.
     */
    private fun getUserPlanLimitsWithToken(accessToken: String): Single<UserLimitsDataSource.GetUserPlanLimitsResponse> {
        return purchaseApi.getUserPlanLimits(
                "Bearer $accessToken",
                limitsEndpoint
        )
    }

    /**
     * Completes empty rather than failing when currentPlans is null or no plan matches planId;
     * with several matches, only the first is used.
     */
    override fun getCurrentTier(): Maybe<Tier> {
        // A null access token returns a UserNotLoggedIn error without any request. The token is
        // read when this method is called, not at subscription.
        return authInfo.accessToken?.let { accessToken ->
            this.getUserPlanLimitsWithToken(accessToken)
                    .onErrorMapThrowable { mapThrowable(it) }
                    .flatMapMaybe { limitsResponse ->
                        Observable.fromIterable(limitsResponse.currentPlans ?: emptyList())
                                .filter { plan ->
                                    plan.planId == limitsResponse.planId
                                }
                                .map { plan ->
                                    if (limitsResponse.isUnlimited) {
                                        // Unlimited plans use the subscription-wide end date and a
                                        // duration in days; a missing durationInDays becomes 0.
                                        SubscriptionTier(
                                                plan.name,
                                                epochToDate(limitsResponse.subscriptionEndDate),
                                                TimeIntervalValue(
                                                        plan.durationInDays ?: 0,
                                                        TimeIntervalValue.TimeIntervalUnit.DAY
                                                )
                                        )
                                    } else {
                                        // The refill date comes from the first bandwidth bucket
                                        // with the same planId; a missing bucket or autoRefillAt
                                        // gives EmptyDate.
                                        val bandwidthBucket = limitsResponse
                                                .bandwidthBucket
                                                ?.firstOrNull {
                                                    it.planId == plan.planId
                                                }
                                        // Expiry comes from the plan itself, but the max and used
                                        // amounts come from the top-level response.
                                        BandwidthTier(
                                                plan.name,
                                                epochToDate(plan.expiresAt),
                                                epochToDate(bandwidthBucket?.autoRefillAt),
                                                BandwidthValue(
                                                        value = limitsResponse.bandwidthGbMax,
                                                        unit = BandwidthValue.BandwidthUnit.GIGABYTE
                                                ),
                                                BandwidthValue(
                                                        value = limitsResponse.bandwidthGbUsed,
                                                        unit = BandwidthValue.BandwidthUnit.GIGABYTE
                                                )
                                        )
                                    }
                                }
                                .firstElement()
                    }
        } ?: Maybe.error(UserNotLoggedIn())
    }
}
