package app.locationlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Error handler for subscribeSettingsServers; sends the throwable to Timber.e and returns Unit.
 */
final class SettingsServersErrorLogger extends Lambda implements Function1 {
    public static final SettingsServersErrorLogger INSTANCE = new SettingsServersErrorLogger();

    SettingsServersErrorLogger() {
        super(1);
    }

    public final void log(Throwable e) {
        timber.log.Timber.e(e);
    }

    @Override
    public Object invoke(Object obj) {
        log((Throwable) obj);
        return Unit.INSTANCE;
    }
}
