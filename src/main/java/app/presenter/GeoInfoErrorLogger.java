package app.presenter;

import id.Function1;

import jd.Lambda;

import nf.Timber;

import vc.Unit;

/**
 * Logs connection info stream errors as one message string, with the throwable folded into the
 * text.
 */
final class GeoInfoErrorLogger extends Lambda implements Function1 {
    public static final GeoInfoErrorLogger INSTANCE = new GeoInfoErrorLogger();

    public final void logGeoInfoError(Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        builder.append("Error updating geoInfo ");
        builder.append(throwable);
        Timber.Forest.b(builder.toString());
    }

    @Override
    public Object invoke(Object value) {
        this.logGeoInfoError((Throwable)value);
        return Unit.INSTANCE;
    }

    GeoInfoErrorLogger() {
        super(1);
    }
}
