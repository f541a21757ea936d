package app.update;

import app.database.DatabaseProvider;
import app.serverupdate.DatabaseLocaleSetter;
import app.serverupdate.SeedAllFromDisk;
import app.serverupdate.SeedDatabaseFromDisk;
import app.serverupdate.UpdateAllFromApi;
import app.serverupdate.UpdateProtocolsFromApi;
import app.serverupdate.UpdateServersFromApi;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

/**
 * Builds update flows that start from the database stream returned by observeDatabase() and pass
 * it one of the injected functions.
 */
public final class UpdateActions {
    private final DatabaseProvider database;
    private final UpdateAllFromApi apiUpdater;
    private final UpdateServersFromApi apiServersUpdater;
    private final UpdateProtocolsFromApi apiProtocolsUpdater;
    private final SeedAllFromDisk updateIfEmpty;
    private final SeedDatabaseFromDisk databaseSeeder;
    private final DatabaseLocaleSetter popCountryNameUpdater;

    public UpdateActions(
            final DatabaseProvider getDatabase,
            final UpdateAllFromApi apiUpdateFunction,
            final UpdateServersFromApi apiUpdateServersFunction,
            final UpdateProtocolsFromApi apiUpdateProtocolsFunction,
            final SeedAllFromDisk updateAllIfEmptyFunction,
            final SeedDatabaseFromDisk seedDatabaseFunction,
            final DatabaseLocaleSetter popCountryNameUpdateFunction
    ) {
        // Each dependency goes through Intrinsics.checkNotNullParameter with its parameter name before any field is assigned.
        Intrinsics.checkNotNullParameter(getDatabase, "getDatabase");
        Intrinsics.checkNotNullParameter(apiUpdateFunction, "apiUpdateFunction");
        Intrinsics.checkNotNullParameter(apiUpdateServersFunction, "apiUpdateServersFunction");
        Intrinsics.checkNotNullParameter(apiUpdateProtocolsFunction, "apiUpdateProtocolsFunction");
        Intrinsics.checkNotNullParameter(updateAllIfEmptyFunction, "updateAllIfEmptyFunction");
        Intrinsics.checkNotNullParameter(seedDatabaseFunction, "seedDatabaseFunction");
        Intrinsics.checkNotNullParameter(popCountryNameUpdateFunction, "popCountryNameUpdateFunction");

        database = getDatabase;
        apiUpdater = apiUpdateFunction;
        apiServersUpdater = apiUpdateServersFunction;
        apiProtocolsUpdater = apiUpdateProtocolsFunction;
        updateIfEmpty = updateAllIfEmptyFunction;
        databaseSeeder = seedDatabaseFunction;
        popCountryNameUpdater = popCountryNameUpdateFunction;
    }

    public final rx.Observable updateApi() {
        // apiUpdater is handed to flatMap on the database stream rather than called here.
        final rx.Observable result = database.observeDatabase().flatMap(apiUpdater);
        // The label passed to checkNotNullExpressionValue names the chained call; the other two methods repeat this
        // pattern.
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    /**
     * Fills the database from the server and protocol lists bundled with the SDK when it holds no
     * servers yet; emits false when it already does.
     */
    public final rx.Observable seedDatabase() {
        return database.observeDatabase().flatMap(databaseSeeder);
    }

    public final rx.Observable updatePopCountryNames() {
        // Uses the locale setter held in popCountryNameUpdater.
        final rx.Observable result = database.observeDatabase().flatMap(popCountryNameUpdater);
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    public final rx.Observable updateServers() {
        final rx.Observable result = database.observeDatabase().flatMap(apiServersUpdater);
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }
}
