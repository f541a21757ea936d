/*
 * A singleton error callback for the public-IP subscription in observeLocationInfo. It logs the
 * Throwable at debug level through Timber with a fixed message, and the view is not updated when
 * the IP lookup fails.
 */
package app.presenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlin.Unit;

final class PublicIpErrorLogger extends Lambda implements Function1 {
    public static final PublicIpErrorLogger INSTANCE = new PublicIpErrorLogger();

    public final void logPublicIpError(Throwable throwable) {
        Timber.Forest.d(throwable, "Unknown error when obtaining public ip address");
    }

    @Override
    public Object invoke(Object value) {
        this.logPublicIpError((Throwable)value);
        return Unit.INSTANCE;
    }

    PublicIpErrorLogger() {
        super(1);
    }
}
