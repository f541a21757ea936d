/*
 * A singleton error callback for the connected-server stream. It logs the Throwable at debug level
 * through Timber under a fixed message and returns Unit, which is why it works as a Function1.
 */
package app.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlin.Unit;

final class ConnectedServerErrorLogger extends Lambda implements Function1 {
    public static final ConnectedServerErrorLogger INSTANCE =
        new ConnectedServerErrorLogger();

    public final void logConnectedServerError(Throwable throwable) {
        Timber.Forest.d(throwable, "Unknown error when obtaining connected server");
    }

    @Override
    public Object invoke(Object value) {
        // The argument is cast to Throwable. A value of any other type fails the cast before
        // anything is logged.
        this.logConnectedServerError((Throwable)value);
        return Unit.INSTANCE;
    }

    ConnectedServerErrorLogger() {
        super(1);
    }
}
