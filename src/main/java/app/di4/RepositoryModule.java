/*
 * Module that turns a Maybe of licenses into a SoftwareLicensesHolder, returned as the
 * SoftwareLicenseeRepository.
 */
package app.di4;

import app.license2.SoftwareLicensesHolder;

import app.repository.SoftwareLicenseeRepository;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {
    public final SoftwareLicenseeRepository provideSoftwareLicenseRepository(Maybe softwareLicensesList) {
        // Rejects a null Maybe, so the holder is never built around null.
        Intrinsics.checkParameterIsNotNull(softwareLicensesList, "softwareLicensesList");
        return new SoftwareLicensesHolder(softwareLicensesList);
    }
}
