package app.serverupdate;

import app.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton used by UpdateServersFromApi. Arity 1 matches Function1.
 */
final class ServerUpdateErrorLogger extends Lambda implements Function1 {
    public static final ServerUpdateErrorLogger INSTANCE = new ServerUpdateErrorLogger();

    ServerUpdateErrorLogger() {
        super(1);
    }

    public final void logError(final Throwable error) {
        Logger logger = Logger.INSTANCE;
        logger.error(error, "Error fetching protocols and servers for update");
    }

    @Override
    public Object invoke(Object object) {
        // A non-Throwable argument makes the cast throw. Unit is returned because Function1 must
        // return a value.
        logError((Throwable) object);
        return Unit.INSTANCE;
    }
}
