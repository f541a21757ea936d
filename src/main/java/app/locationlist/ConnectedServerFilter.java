/*
 * Decides, inside a flatMap, whether a list row points somewhere other than the VPN's connected
 * server. The row is captured at construction. check compares the row's country code and city name
 * with the connected server's location and wraps the answer in a Single.
 */
package app.locationlist;

import com.velvivia.consumervpn.domain.model.Server;
import com.velvivia.consumervpn.domain.model.ServerLocation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.location.CityLocation;
import app.location.CountryServerLocation;

import app.serverlist.ServerCityRow;
import app.serverlist.ServerCountryRow;
import app.serverlist.ServerRow;

import io.reactivex.Single;
import io.reactivex.SingleSource;

final class ConnectedServerFilter extends Lambda implements Function1 {
    final ServerRow row;

    ConnectedServerFilter(ServerRow serverRow) {
        super(1);
        this.row = serverRow;
    }

    // Emits true when the connected server's location differs from the row's location.
    public final SingleSource check(Server connectedServer) {
        String cityName = "";
        ServerRow row = this.row;
        // Country and city rows give their country code; any other row, such as the fastest
        // placeholder, gives an empty string.
        String country = row instanceof ServerCountryRow ? ((ServerCountryRow) row).getLocation().getCountryCode() : row instanceof ServerCityRow ? ((ServerCityRow) row).getLocation().getCountryCode() : "";

        ServerRow row2 = this.row;
        if (row2 instanceof ServerCityRow) {
            cityName = ((ServerCityRow) row2).getLocation().getCityName();
        }
        String city = cityName;

        // A connected location that is neither a country nor a city location keeps this default
        // and counts as different.
        boolean different = true;
        ServerLocation location = connectedServer.getLocation();
        if (location instanceof CountryServerLocation) {
            // Matches on the code alone, so for a city row Berlin/DE against connected DE the
            // result is false.
            different = !Intrinsics.areEqual(((CountryServerLocation) location).getCountryCode(), country);
        } else if (location instanceof CityLocation) {
            CityLocation cityLocation = (CityLocation) location;
            // A country row has city "", so it differs from any connected city; for example, row
            // DE against Berlin/DE gives true.
            different = (Intrinsics.areEqual(cityLocation.getCountryCode(), country) && Intrinsics.areEqual(cityLocation.getCityName(), city)) ? false : true;
        }
        return Single.just(different);
    }

    @Override
    public Object invoke(Object obj) {
        return check((Server) obj);
    }
}
