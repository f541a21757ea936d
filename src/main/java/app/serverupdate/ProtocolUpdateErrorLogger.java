/*
 * Kotlin one-argument function object that logs a throwable as a failed fetch.
 * UpdateProtocolsFromApi passes the shared INSTANCE to doOnError, with the same message the
 * combined API update uses.
 */
package app.serverupdate;

import app.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProtocolUpdateErrorLogger extends Lambda implements Function1 {
    public static final ProtocolUpdateErrorLogger INSTANCE = new ProtocolUpdateErrorLogger();

    ProtocolUpdateErrorLogger() {
        super(1);
    }

    public final void logError(final Throwable error) {
        Logger logger = Logger.INSTANCE;
        logger.error(error, "Error fetching protocols and servers for update");
    }

    @Override
    public Object invoke(Object object) {
        // A non-Throwable argument fails the cast. Unit is returned because Function1 requires a
        // result.
        logError((Throwable) object);
        return Unit.INSTANCE;
    }
}
