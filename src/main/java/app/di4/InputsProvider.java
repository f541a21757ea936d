package app.di4;

import app.di.runtime.Factory;
import app.di.runtime.Preconditions;

import wb.i_2;

public abstract class InputsProvider implements Factory {
    public static i_2 provideInputs(InputModule inputModule) {
        Object inputLocator = inputModule.getInputLocator();
        // A null module result fails here, before the cast, with this message.
        Preconditions.checkNotNull(inputLocator, "Cannot return null from a non-@Nullable @Provides method");
        return (i_2) inputLocator;
    }
}
