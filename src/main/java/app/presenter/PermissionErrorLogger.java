/*
 * A singleton error callback for the notification-permission stream. It logs the Throwable at
 * debug level with a fixed message and returns Unit. A failure here leaves the view unchanged.
 */
package app.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlin.Unit;

final class PermissionErrorLogger extends Lambda implements Function1 {
    public static final PermissionErrorLogger INSTANCE = new PermissionErrorLogger();

    public final void logPermissionError(Throwable throwable) {
        Timber.Forest.d(throwable, "Error obtaining notification permission");
    }

    @Override
    public Object invoke(Object value) {
        this.logPermissionError((Throwable)value);
        return Unit.INSTANCE;
    }

    PermissionErrorLogger() {
        super(1);
    }
}
