/*
 * Module that builds the two presenters: a PresenterImpl that takes no arguments, and a
 * SoftwareLicensesPresenterImpl built around a LicenseProvider.
 */
package app.di4;

import app.presenter2.Presenter;
import app.presenter2.PresenterImpl;

import licenses.SoftwareLicensesPresenter;
import licenses.SoftwareLicensesPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

public final class SoftwareModule {
    public final Presenter provideLicenseCache() {
        // Builds a new instance on each call; this module caches nothing.
        return new PresenterImpl();
    }

    public final SoftwareLicensesPresenter provideLicenseDisplay(app.license.LicenseProvider obtainSoftwareLicensesInteractor) {
        // A null provider is rejected here, before the presenter is built.
        Intrinsics.checkParameterIsNotNull(obtainSoftwareLicensesInteractor, "obtainSoftwareLicensesInteractor");
        return new SoftwareLicensesPresenterImpl(obtainSoftwareLicensesInteractor);
    }
}
