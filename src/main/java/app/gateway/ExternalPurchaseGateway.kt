package app.gateway

import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Maybe

/**
 * Where the SDK learns the account's current plan (APIUserLimitsGateway asks the API).
 */
interface ExternalPurchaseGateway {
    fun getCurrentTier(): Maybe<Tier>
}
