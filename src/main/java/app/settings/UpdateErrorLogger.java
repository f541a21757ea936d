package app.settings;

import nf.Logger;

import vc.Unit;

import jd.Lambda;

import id.Function1;

/**
 * Error handler for save and reload; the locally edited connection stays held and the view is not
 * told.
 */
final class UpdateErrorLogger extends Lambda implements Function1 {
    public final static UpdateErrorLogger instance = new UpdateErrorLogger();

    UpdateErrorLogger() {
        super(1);
    }

    public final void logUpdateError(Throwable it) {
        Logger.INSTANCE.d(it, "Error updating settings");
    }

    @Override
    public Object invoke(Object p1) {
        logUpdateError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
