/*
 * A singleton error callback used on the presenter's state-event stream. It logs the Throwable at
 * debug level with the same message text that ConnectStateErrorLogger uses, so the log line alone
 * does not show which stream failed.
 */
package app.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlin.Unit;

final class ConnectStateUpdateErrorLogger extends Lambda implements Function1 {
    public static final ConnectStateUpdateErrorLogger INSTANCE =
        new ConnectStateUpdateErrorLogger();

    public final void logConnectStateUpdateError(Throwable throwable) {
        Timber.Forest.d(throwable, "Error while reading connect state");
    }

    @Override
    public Object invoke(Object value) {
        // The value is cast to Throwable, and Unit is returned so the object fits Function1.
        this.logConnectStateUpdateError((Throwable)value);
        return Unit.INSTANCE;
    }

    ConnectStateUpdateErrorLogger() {
        super(1);
    }
}
