/*
 * Kotlin one-argument function object that logs a throwable as a failure of database seeding.
 * SeedAllFromDisk passes the shared INSTANCE to doOnError.
 */
package app.serverupdate;

import app.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SeedAllErrorLogger extends Lambda implements Function1 {
    public static final SeedAllErrorLogger INSTANCE = new SeedAllErrorLogger();

    SeedAllErrorLogger() {
        super(1);
    }

    public final void logError(final Throwable error) {
        Logger logger = Logger.INSTANCE;
        logger.error(error, "Error on database seed function");
    }

    @Override
    public Object invoke(Object object) {
        // A non-Throwable argument fails the cast. Unit satisfies the Function1 return type.
        logError((Throwable) object);
        return Unit.INSTANCE;
    }
}
