package purchase;

import jd.k_2;

import gateway.ExternalPurchaseGateway;

public final class PurchaseManager implements PurchaseContract {

    private final ExternalPurchaseGateway gateway;

    /**
     * The gateway is kept in a final field and cannot be replaced after construction.
     */
    public PurchaseManager(ExternalPurchaseGateway externalPurchaseGateway) {
        k_2.f(externalPurchaseGateway, "externalPurchaseGateway");
        gateway = externalPurchaseGateway;
    }

}
