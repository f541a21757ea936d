/*
 * Kotlin Function1 with a shared INSTANCE that logs failures of the startup connect chain in
 * scheduleAutoConnect() with a fixed Timber message and returns Unit; the presenter keeps no error
 * state, so a failed run shows only in the log.
 */
package vpn.autoconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class StartupConnectErrorLogger extends Lambda implements Function1 {
    public static final StartupConnectErrorLogger INSTANCE = new StartupConnectErrorLogger();

    StartupConnectErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.logStartupConnectError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logStartupConnectError(Throwable it) {
        Timber.e(it, "Error with startup connect");
    }
}
