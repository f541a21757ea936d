package app.settings;

import nf.Logger;

import vc.Unit;

import jd.Lambda;

import id.Function1;

/**
 * Error handler for loading; the held connection stays unchanged and the view is not told.
 */
final class LoadErrorLogger extends Lambda implements Function1 {
    public final static LoadErrorLogger instance = new LoadErrorLogger();

    LoadErrorLogger() {
        super(1);
    }

    public final void logLoadError(Throwable it) {
        Logger.INSTANCE.d(it, "Error getting settings");
    }

    @Override
    public Object invoke(Object p1) {
        logLoadError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
