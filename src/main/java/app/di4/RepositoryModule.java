package app.di4;

import app.license2.SoftwareLicensesHolder;

import app.repository.SoftwareLicenseeRepository;

import wb.i_2;

import jd.Intrinsics;

public final class RepositoryModule {
    /**
     * Each call builds a new SoftwareLicensesHolder around the given list.
     */
    public final SoftwareLicenseeRepository provideSoftwareLicenseRepository(i_2 softwareLicensesList) {
        Intrinsics.g(softwareLicensesList, "softwareLicensesList");
        return new SoftwareLicensesHolder(softwareLicensesList);
    }
}
