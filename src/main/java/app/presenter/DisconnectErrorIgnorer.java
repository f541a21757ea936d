/*
 * A singleton error callback for the disconnect request. It accepts a Throwable, discards it and
 * returns Unit.
 */
package app.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DisconnectErrorIgnorer extends Lambda implements Function1 {
    public static final DisconnectErrorIgnorer INSTANCE = new DisconnectErrorIgnorer();

    /**
     * The body is empty, so a failed disconnect produces no log entry and no view change.
     */
    public final void ignoreDisconnectError(Throwable throwable) {
    }

    @Override
    public Object invoke(Object value) {
        this.ignoreDisconnectError((Throwable)value);
        return Unit.INSTANCE;
    }

    DisconnectErrorIgnorer() {
        super(1);
    }
}
