/*
 * Static provider that wraps the ExternalPurchaseGateway into a PurchaseManager via
 * UserLimitsModule, exposes it as PurchaseContract and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.gateway.ExternalPurchaseGateway;
import purchase.PurchaseContract;

public abstract class UserLimitsUseCaseProxy implements Factory
{
    public static PurchaseContract provideUserLimitsUseCase(UserLimitsModule userLimitsModule, ExternalPurchaseGateway externalPurchaseGateway) {
        return Preconditions.checkNotNullFromProvides(userLimitsModule.provideUserLimitsUseCase(externalPurchaseGateway));
    }
}
