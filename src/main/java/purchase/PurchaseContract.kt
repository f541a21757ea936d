package purchase

import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Maybe

/**
 * The user limits use case the SDK offers its callers.
 */
interface PurchaseContract {
    fun getCurrentTier(): Maybe<Tier>
}
