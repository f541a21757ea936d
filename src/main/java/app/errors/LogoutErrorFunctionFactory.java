/*
 * A single shared factory: create() returns the same INSTANCE every time, and each get()
 * constructs a new LogoutErrorFunction, so no function object is shared between callers.
 */
package app.errors;

import com.cyvano.vpn.http.api.error.LogoutErrorFunction;

import dagger.internal.Factory;

/**
 * Hands out a new LogoutErrorFunction on every get().
 */
public final class LogoutErrorFunctionFactory implements Factory<LogoutErrorFunction> {
    private static final LogoutErrorFunctionFactory INSTANCE = new LogoutErrorFunctionFactory();

    public static LogoutErrorFunctionFactory create() {
        return INSTANCE;
    }

    @Override
    public LogoutErrorFunction get() {
        return new LogoutErrorFunction();
    }
}
