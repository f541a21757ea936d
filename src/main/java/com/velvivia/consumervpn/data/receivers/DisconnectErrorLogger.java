/*
 * Kotlin one-argument function that logs a throwable as a disconnect error; one shared instance is
 * created when the class loads and VpnReceiver uses it as its error handler.
 */
package com.velvivia.consumervpn.data.receivers;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.logging.Logger;

import kotlin.Unit;

final class DisconnectErrorLogger extends Lambda implements Function1
{
    public static final DisconnectErrorLogger INSTANCE;

    public final void logError(Throwable t) {
        Logger.INSTANCE.error(t, "Error while disconnecting");
    }

    @Override
    public Object invoke(Object object) {
        this.logError((Throwable)object);
        return Unit.INSTANCE;
    }

    DisconnectErrorLogger() {
        super(1);
    }

    static {
        INSTANCE = new DisconnectErrorLogger();
    }
}
