/*
 * Implements PurchaseContract by passing getCurrentTier straight to the injected
 * ExternalPurchaseGateway, so the gateway's Maybe, including empty or error, reaches callers
 * unchanged; the constructor rejects a null gateway.
 */
package purchase;

import kotlin.jvm.internal.Intrinsics;

import app.gateway.ExternalPurchaseGateway;
import com.cyvano.vpn.sdk.tier.domain.model.Tier;
import io.reactivex.Maybe;

public final class PurchaseManager implements PurchaseContract {

    private final ExternalPurchaseGateway gateway;

    public PurchaseManager(ExternalPurchaseGateway externalPurchaseGateway) {
        Intrinsics.checkNotNullParameter(externalPurchaseGateway, "externalPurchaseGateway");
        gateway = externalPurchaseGateway;
    }

    @Override
    public Maybe<Tier> getCurrentTier() {
        return gateway.getCurrentTier();
    }

}
