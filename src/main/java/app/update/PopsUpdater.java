/*
 * Converts server JSON into point-of-presence records and passes them to a ProcessPlan for
 * storage, returning the plan's Observable. Country names are localized: each server's country
 * code is paired with the device language in a Locale, and the country's display name in that same
 * locale becomes the record's country field. The constructor rejects any null dependency through
 * Kotlin parameter checks.
 */
package app.update;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import app.dao.PopDao;
import app.database.DatabaseProvider;
import app.device.DeviceInfo;
import app.model.PointOfPresence;
import app.plan.ProcessPlan;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class PopsUpdater {
    private final ProcessPlan storePops;
    private final DatabaseProvider database;
    private final PopDao popDao;
    private final DeviceInfo deviceInfo;

    public PopsUpdater(
            final ProcessPlan storePops,
            final DatabaseProvider getDatabase,
            final PopDao popDao,
            final DeviceInfo deviceInfo
    ) {
        Intrinsics.checkNotNullParameter(storePops, "storePops");
        Intrinsics.checkNotNullParameter(getDatabase, "getDatabase");
        Intrinsics.checkNotNullParameter(popDao, "popDao");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");

        this.storePops = storePops;
        this.database = getDatabase;
        this.popDao = popDao;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Builds one PointOfPresence per server, in input order, keeping duplicates. countryCode is the
     * server's code and country its display name.
     */
    private final List toPops(final List list) {
        final List pops = new LinkedList();

        for (final Object jsonServer : list) {
            final JsonServer server = (JsonServer) jsonServer;
            final String country = server.getCountry();
            final String name = getCountryName(new Locale(deviceInfo.getLanguage(), country));

            final PointOfPresence pop = PointOfPresence.builder()
                    .name(server.getPop())
                    .city(server.getCity())
                    .country(name)
                    .countryCode(country)
                    .latitude(server.getLat())
                    .longitude(server.getLng())
                    .build();

            pops.add(pop);
        }

        return pops;
    }

    private final String getCountryName(final Locale locale) {
        // Passing the locale to itself renders the name in the device language rather than the JVM
        // default locale. Per Locale's rules, a code that cannot be localized comes back as the
        // code itself, and an empty country gives an empty string.
        final String country = locale.getDisplayCountry(locale);
        Intrinsics.checkNotNullExpressionValue(country, "getDisplayCountry(...)");
        return country;
    }

    public final Observable updatePops(final List serverList) {
        Intrinsics.checkNotNullParameter(serverList, "serverList");

        // toPops runs eagerly here, before the Observable exists, so a bad cast in the list throws
        // from this call instead of arriving through the stream.
        final Observable completable = storePops.schedule(toPops(serverList));
        Intrinsics.checkNotNullExpressionValue(completable, "store(...)");
        return completable;
    }
}
