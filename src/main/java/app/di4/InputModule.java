package app.di4;

import app.input.InputLocator;

import wb.i_2;

import jd.Intrinsics;

public final class InputModule {
    private final InputLocator inputLocator;

    public InputModule(InputLocator inputLocator) {
        Intrinsics.g(inputLocator, "inputLocator");
        this.inputLocator = inputLocator;
    }

    /**
     * Each call asks the locator again; nothing is cached here.
     */
    public final i_2 getInputLocator() {
        return this.inputLocator.getInputs();
    }
}
