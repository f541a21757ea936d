/*
 * Rx function that turns an empty license list into a failed Single and passes any non-empty list
 * through unchanged.
 */
package com.vallazo.licenses.application.interactor

import com.vallazo.licenses.application.value.SoftwareLicense
import io.reactivex.Single
import io.reactivex.functions.Function

internal object EmptyLicensesCheck :
    Function<List<SoftwareLicense>, Single<List<SoftwareLicense>>> {

    /**
     * An empty list fails with NoSoftwareLicenseStoredFailure instead of emitting, so subscribers
     * get it through their error path.
     */
    override fun apply(licenses: List<SoftwareLicense>): Single<List<SoftwareLicense>> =
        if (licenses.isEmpty()) Single.error(ObtainSoftwareLicensesContract.NoSoftwareLicenseStoredFailure())
        else Single.just(licenses)

}
