/*
 * Checks that SdkGraph.seed fills the server database from the bundled lists only once. The PoP
 * queries then list all locations, count the servers per city in a country, and search by country
 * name. A second test writes a version-1 database with a bare server_table and checks that the SDK
 * rebuilds the tables, so seeding runs again. Results are read through SdkGraph.list, and places
 * reduces them to Country/City strings.
 */
package app.serverupdate;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.SdkGraph;
import app.database.SqlDatabase;
import app.entity.PopJoin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeedDatabaseFromDiskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SdkGraph sdk = new SdkGraph(context);

    @Test
    public void seedsOnceFromTheBundledListsThenListsCountriesCitiesAndSearches() {
        // seed reports whether it inserted data: true on the empty database, false once the
        // bundled lists are already present.
        assertEquals(true, sdk.seed());
        assertEquals(false, sdk.seed());

        List<PopJoin> all = SdkGraph.list(sdk.getPops.getAll());
        // getAll returns six PoPs, ordered by country and then by city.
        assertEquals(Arrays.asList("Germany/Frankfurt", "Japan/Tokyo", "Netherlands/Amsterdam", "United Kingdom/London",
                "United States/Los Angeles", "United States/New York"), places(all));

        // The TreeMap sorts by city, so toString gives a fixed order to compare against.
        Map<String, Integer> us = new TreeMap<>();
        for (Object pop : SdkGraph.list(sdk.getPops.getByCountry("US"))) {
            us.put(((PopJoin) pop).getPop().getCity(), ((PopJoin) pop).getServerCount());
        }
        assertEquals("{Los Angeles=1, New York=2}", us.toString());

        // The search takes the open database as an argument, so it is chained onto
        // observeDatabase. "Kingdom" matches only the United Kingdom.
        List<PopJoin> found = SdkGraph.list(sdk.database.observeDatabase()
                .flatMap(db -> sdk.popJoinDao.searchByCountryLike((SqlDatabase) db, "Kingdom")));
        assertEquals(Arrays.asList("United Kingdom/London"), places(found));
    }

    @Test
    public void upgradeFromVersionOneRebuildsTheServerTablesSoTheSeedRunsAgain() {
        // Writes a database file at user_version 1 whose server_table holds one row. It is closed
        // before the SDK opens the same file.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("vpnsdk_db"), null);
        old.execSQL("CREATE TABLE server_table(server_table_name TEXT PRIMARY KEY)");
        old.execSQL("INSERT INTO server_table VALUES ('old-01')");
        old.setVersion(1);
        old.close();

        // After the upgrade, seed returns true again, and the PoP list holds the six bundled
        // locations.
        assertEquals(true, sdk.seed());
        assertEquals(6, SdkGraph.list(sdk.getPops.getAll()).size());
    }

    private static List<String> places(List<PopJoin> pops) {
        return pops.stream().map(p -> p.getPop().getCountry() + "/" + p.getPop().getCity()).collect(Collectors.toList());
    }
}
