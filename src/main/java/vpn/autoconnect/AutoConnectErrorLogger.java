/*
 * Kotlin Function1 with a shared INSTANCE that logs the Throwable it receives through Timber and
 * returns Unit; MainPresenterImpl.start() uses it as the error callback of the auto-connect check.
 */
package vpn.autoconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class AutoConnectErrorLogger extends Lambda implements Function1 {
    public static final AutoConnectErrorLogger INSTANCE = new AutoConnectErrorLogger();

    AutoConnectErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.logAutoConnectError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logAutoConnectError(Throwable it) {
        Timber.e(it);
    }
}
