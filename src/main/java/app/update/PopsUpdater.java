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

import jd.k_2;
import xe.e_2;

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
        k_2.f(storePops, "storePops");
        k_2.f(getDatabase, "getDatabase");
        k_2.f(popDao, "popDao");
        k_2.f(deviceInfo, "deviceInfo");

        this.storePops = storePops;
        this.database = getDatabase;
        this.popDao = popDao;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Builds one PointOfPresence per server, in input order, keeping duplicates. country is the
     * server's code and countryName its display name.
     */
    private final List toPops(final List list) {
        final List pops = new LinkedList();

        for (final Object jsonServer : list) {
            final JsonServer server = (JsonServer) jsonServer;
            final String country = server.m();
            // The name is shown in the device language: language "de" with country "FR" gives
            // "Frankreich".
            final String name = getCountryName(new Locale(deviceInfo.getLanguage(), country));

            final PointOfPresence pop = PointOfPresence.builder()
                    .name(server.h())
                    .city(server.l())
                    .countryName(name)
                    .country(country)
                    .latitude(server.n())
                    .longitude(server.o())
                    .build();

            pops.add(pop);
        }

        return pops;
    }

    private final String getCountryName(final Locale locale) {
        // Display name of the locale's country, rendered in that same locale.
        final String country = locale.getDisplayCountry(locale);
        k_2.e(country, "getDisplayCountry(...)");
        return country;
    }

    public final e_2 updatePops(final List serverList) {
        k_2.f(serverList, "serverList");

        // The whole converted list goes to storePops in a single schedule call.
        final e_2 completable = storePops.schedule(toPops(serverList));
        k_2.e(completable, "store(...)");
        return completable;
    }
}
