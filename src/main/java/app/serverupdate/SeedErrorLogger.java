/*
 * Kotlin one-argument function object that logs a throwable as a failure of database seeding.
 * SeedDatabaseFromDisk passes the shared INSTANCE to doOnError.
 */
package app.serverupdate;

import app.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SeedErrorLogger extends Lambda implements Function1 {
    public static final SeedErrorLogger INSTANCE = new SeedErrorLogger();

    SeedErrorLogger() {
        super(1);
    }

    public final void logError(final Throwable error) {
        Logger logger = Logger.INSTANCE;
        logger.error(error, "Error on database seed function");
    }

    @Override
    public Object invoke(Object object) {
        // A non-Throwable argument fails the cast. Unit is the required Function1 result.
        logError((Throwable) object);
        return Unit.INSTANCE;
    }
}
