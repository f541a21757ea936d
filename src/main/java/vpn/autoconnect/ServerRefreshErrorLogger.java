package vpn.autoconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * Error callback for scheduleServerRefresh() in start(). It only logs, and the presenter state is left
 * unchanged.
 */
final class ServerRefreshErrorLogger extends Lambda implements Function1 {
    public static final ServerRefreshErrorLogger INSTANCE = new ServerRefreshErrorLogger();

    ServerRefreshErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.logServerRefreshError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logServerRefreshError(Throwable it) {
        Timber.e(it, "Error scheduling server refresh token");
    }
}
