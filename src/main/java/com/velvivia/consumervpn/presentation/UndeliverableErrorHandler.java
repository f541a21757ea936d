/*
 * Singleton function object that logs each error RxJava hands it as undeliverable, at warning
 * level; invoke casts its argument to Throwable and returns Unit.
 */
package com.velvivia.consumervpn.presentation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class UndeliverableErrorHandler extends Lambda implements Function1 {
    public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

    public final void logUndeliverable(Throwable error) {
        Timber.w(error, "Undeliverable exception");
    }

    @Override
    public Object invoke(Object t) {
        logUndeliverable((Throwable) t);
        return Unit.INSTANCE;
    }

    UndeliverableErrorHandler() {
        // Declares an arity of one to Lambda.
        super(1);
    }
}
