/*
 * A singleton error callback for the connection-info subscription made in start(). It logs at
 * error level, not debug like the other loggers.
 */
package app.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlin.Unit;

final class GeoInfoErrorLogger extends Lambda implements Function1 {
    public static final GeoInfoErrorLogger INSTANCE = new GeoInfoErrorLogger();

    public final void logGeoInfoError(Throwable throwable) {
        // The throwable's toString() is appended to the message instead of being passed to Timber.
        // The log therefore shows the class and message but no stack trace.
        StringBuilder builder = new StringBuilder();
        builder.append("Error updating geoInfo ");
        builder.append(throwable);
        Timber.Forest.e(builder.toString());
    }

    @Override
    public Object invoke(Object value) {
        this.logGeoInfoError((Throwable)value);
        return Unit.INSTANCE;
    }

    GeoInfoErrorLogger() {
        super(1);
    }
}
