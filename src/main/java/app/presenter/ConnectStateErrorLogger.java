/*
 * A singleton one-argument function that takes a Throwable and logs it at debug level through
 * Timber with a fixed connect-state message. It returns Unit, so it can serve as an RxJava error
 * callback.
 */
package app.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlin.Unit;

final class ConnectStateErrorLogger extends Lambda implements Function1 {
    public static final ConnectStateErrorLogger INSTANCE = new ConnectStateErrorLogger();

    public final void logConnectStateError(Throwable throwable) {
        Timber.Forest.d(throwable, "Error while reading connect state");
    }

    @Override
    public Object invoke(Object value) {
        // The argument is cast to Throwable, so passing any other type throws ClassCastException.
        this.logConnectStateError((Throwable)value);
        return Unit.INSTANCE;
    }

    ConnectStateErrorLogger() {
        // The arity of 1 given to Lambda matches the single parameter of invoke.
        super(1);
    }
}
