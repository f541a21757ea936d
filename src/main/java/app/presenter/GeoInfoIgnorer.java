/*
 * A singleton success callback that accepts an IpGeoLocationInfo and discards it. The
 * connection-info subscription made in start() uses it, so that subscription's results never reach
 * the view.
 */
package app.presenter;

import com.velvivia.consumervpn.domain.model.IpGeoLocationInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class GeoInfoIgnorer extends Lambda implements Function1 {
    public static final GeoInfoIgnorer INSTANCE = new GeoInfoIgnorer();

    public final void ignoreGeoInfo(IpGeoLocationInfo info) {
    }

    @Override
    public Object invoke(Object value) {
        // The value is cast to IpGeoLocationInfo, so any other type throws ClassCastException.
        this.ignoreGeoInfo((IpGeoLocationInfo)value);
        return Unit.INSTANCE;
    }

    GeoInfoIgnorer() {
        super(1);
    }
}
