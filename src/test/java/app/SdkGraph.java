/*
 * Assembles the server database, its four updaters, the seeder and the pop, server and protocol
 * queries from the same factories the component uses, so tests can seed and query a real database
 * under Robolectric. seed() runs the seeder once on the database observable, and serverList()
 * builds a GeoServerList around a user position kept in the sdk-graph preferences.
 */
package app;

import android.content.Context;

import app.dao.PopDaoFactory;
import app.dao.PopJoinDao;
import app.dao.PopJoinDaoFactory;
import app.dao.ProtocolDaoFactory;
import app.dao.ServerDaoModule;
import app.dao.ServerProtocolDaoFactory;
import app.dao.ServerRepositoryProvider;
import app.database.DatabaseProvider;
import app.database.DatabaseSchema;
import app.database.MigrationRunner;
import app.database.tables.FavoriteTable;
import app.database.tables.PingTable;
import app.database.tables.PopTable;
import app.database.tables.ProtocolTable;
import app.database.tables.ServerProtocolTable;
import app.database.tables.ServerStatusTable;
import app.database.tables.ServerTable;
import app.device.DeviceInfo;
import app.geo.DistanceCalculator;
import app.geo.GeoServerList;
import app.model.GeoInfo;
import app.plan.BatchPlanFactory;
import app.plan.FlowBuilderFactory;
import app.plan.MergePlanFactory;
import app.plan.ProcessPlanFactory;
import app.query.GetPops;
import app.query.GetProtocols;
import app.query.GetProtocolsFactory;
import app.query.GetPopsFactory;
import app.query.GetServers;
import app.query.GetServersFactory;
import app.server.LocalServerLists;
import app.serverupdate.SeedDatabaseFromDisk;
import app.serverupdate.UpdateAllDatabase;
import app.update.CapacityUpdaterFactory;
import app.update.PopsUpdaterFactory;
import app.update.ProtocolUpdaterFactory;
import app.update.ServerUpdaterFactory;
import app.update.UpdateDispatcher;

import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import migration.DatabaseMigration;

import org.robolectric.RuntimeEnvironment;

import storage.migration.ProfileSource;
import storage.migration.SubscriptionSource;

/**
 * The server database and server list joined as AppModule and VpnComponent join them, with an
 * English-speaking device.
 */
public final class SdkGraph {
    public final DatabaseProvider database;
    public final UpdateAllDatabase updateAll;
    public final SeedDatabaseFromDisk seeder;
    public final GetPops getPops;
    public final GetServers getServers;
    public final GetProtocols getProtocols;
    /**
     * Built eagerly, and getPops receives a provider that returns this same instance.
     */
    public final PopJoinDao popJoinDao = PopJoinDaoFactory.of(PopDaoFactory.getInstance()).get();

    public SdkGraph(Context context) {
        // The schema name, version and table set must match what DatabaseMigration expects, or the
        // migration runner will work against a different layout.
        DatabaseSchema schema = new DatabaseSchema("vpnsdk_db", 2);
        schema.addTable(new ServerTable());
        schema.addTable(new PopTable());
        schema.addTable(new ProtocolTable());
        schema.addTable(new ServerProtocolTable());
        schema.addTable(new FavoriteTable());
        schema.addTable(new ServerStatusTable());
        schema.addTable(new PingTable());
        // A single DatabaseMigration is registered, run through MigrationRunner when the database
        // needs it.
        database = new DatabaseProvider(context, schema, new MigrationRunner(Collections.singletonList(new DatabaseMigration())));
        // Returns the same instance on every get(), so every factory and updater shares one
        // database.
        Provider<DatabaseProvider> db = () -> database;
        // The stores the SDK keeps (ProfileSource, SubscriptionSource); the test locale is English.
        Provider<DeviceInfo> english = () -> new ProfileSource(context.getSharedPreferences("sdk-graph", 0));
        // DoubleCheck.lazy builds each updater on its first use and reuses it afterwards, so
        // updaters the seed never touches are never constructed.
        UpdateDispatcher dispatcher = new UpdateDispatcher(
                DoubleCheck.lazy(ServerUpdaterFactory.create(db, MergePlanFactory.create(ServerDaoModule.getInstance(), db), ServerDaoModule.getInstance())),
                DoubleCheck.lazy(PopsUpdaterFactory.create(ProcessPlanFactory.create(PopDaoFactory.getInstance(), db), db, PopDaoFactory.getInstance(), english)),
                DoubleCheck.lazy(ProtocolUpdaterFactory.create(BatchPlanFactory.create(ProtocolDaoFactory.getInstance(), db))),
                DoubleCheck.lazy(CapacityUpdaterFactory.create(FlowBuilderFactory.create(db, ServerProtocolDaoFactory.getInstance()))));
        updateAll = new UpdateAllDatabase(dispatcher);
        // The seeder reads the bundled lists through LocalServerLists and writes them through
        // updateAll.
        seeder = new SeedDatabaseFromDisk(context, updateAll, new LocalServerLists());
        getPops = GetPopsFactory.create(db, () -> popJoinDao).get();
        getServers = GetServersFactory.create(db, ServerRepositoryProvider.of(ServerDaoModule.getInstance()), ServerDaoModule.getInstance()).get();
        getProtocols = GetProtocolsFactory.create(db, ProtocolDaoFactory.getInstance()).get();
    }

    public Object seed() {
        // single() blocks until seeding completes and throws unless exactly one item results, so a
        // failed seed fails the calling test.
        return database.observeDatabase().flatMap(seeder).toBlocking().single();
    }

    /** The server picker for a user at this place. */
    public GeoServerList serverList(String countryCode, double latitude, double longitude) {
        // Uses the same sdk-graph preference file as the profile above, so each call resets the
        // shared position before the list is built.
        GeoInfo geo = new SubscriptionSource(RuntimeEnvironment.getApplication().getSharedPreferences("sdk-graph", 0));
        geo.setCountryCode(countryCode);
        geo.setLatitude(latitude);
        geo.setLongitude(longitude);
        // DistanceCalculator and GeoServerList get the same geo instance, so both measure from the
        // position set above.
        return new GeoServerList(getServers, getPops, new DistanceCalculator(geo), geo);
    }

    public static <T> List<T> list(rx.Observable observable) {
        // Collects every item and blocks until completion; the cast to List<T> is unchecked, so a
        // wrong T only fails when an element is used.
        return (List<T>) observable.toList().toBlocking().single();
    }
}
