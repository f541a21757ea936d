/*
 * Module that wraps a LicensesInputLocator; getInputLocator returns the locator's items as a Maybe
 * by calling getItems again on each call.
 */
package app.di4;

import licenses.LicensesInputLocator;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

public final class InputModule {
    private final LicensesInputLocator inputLocator;

    public InputModule(LicensesInputLocator inputLocator) {
        Intrinsics.checkParameterIsNotNull(inputLocator, "inputLocator");
        this.inputLocator = inputLocator;
    }

    public final Maybe getInputLocator() {
        return this.inputLocator.getItems();
    }
}
