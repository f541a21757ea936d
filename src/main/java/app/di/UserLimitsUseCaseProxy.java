package app.di;

import app.gateway.ExternalPurchaseGateway;
import purchase.PurchaseContract;

public abstract class UserLimitsUseCaseProxy implements rb.c_2
{
    /**
     * Wraps the purchase gateway in a new PurchaseManager on every call.
     */
    public static PurchaseContract provideUserLimitsUseCase(UserLimitsModule userLimitsModule, ExternalPurchaseGateway externalPurchaseGateway) {
        return rb.b_2.d(userLimitsModule.provideUserLimitsUseCase(externalPurchaseGateway));
    }
}
