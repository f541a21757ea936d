/*
 * A shared stateless factory: create() always returns the one INSTANCE, while each get() builds a
 * fresh LoginErrorFunction, with nothing cached between calls.
 */
package app.errors;

import dagger.internal.Factory;

import errors.LoginErrorFunction;

/**
 * Hands out a new LoginErrorFunction on every get().
 */
public final class LoginErrorFunctionFactory implements Factory<LoginErrorFunction> {
    private static final LoginErrorFunctionFactory INSTANCE = new LoginErrorFunctionFactory();

    public static LoginErrorFunctionFactory create() {
        return INSTANCE;
    }

    @Override
    public LoginErrorFunction get() {
        return new LoginErrorFunction();
    }
}
