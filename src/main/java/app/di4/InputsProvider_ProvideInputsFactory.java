/*
 * Static factory that takes the Maybe from an InputModule, throws with the given message if it is
 * null, and returns it.
 */
package app.di4;

import dagger.internal.Factory;
import app.di.runtime.Preconditions;

import io.reactivex.Maybe;

public abstract class InputsProvider_ProvideInputsFactory implements Factory {
    public static Maybe provideInputs(InputModule inputModule) {
        Object inputLocator = inputModule.getInputLocator();
        Preconditions.checkNotNull(inputLocator, "Cannot return null from a non-@Nullable @Provides method");
        return (Maybe) inputLocator;
    }
}
