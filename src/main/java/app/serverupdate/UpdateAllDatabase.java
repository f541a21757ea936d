/*
 * Combiner for zip that writes protocols, servers, pops and capacity from the two fetched lists to
 * the database, and reports success as true.
 */
package app.serverupdate;

import app.update.UpdateDispatcher;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public final class UpdateAllDatabase implements Func2 {
    private final UpdateDispatcher updateDatabase;

    public UpdateAllDatabase(final UpdateDispatcher updateDatabase) {
        this.updateDatabase = updateDatabase;
    }

    @Override
    public Object call(final Object protocols, final Object servers) {
        return updateAll((List) protocols, (List) servers);
    }

    public Boolean updateAll(
            final List protocols,
            final List servers
    ) {
        // merge subscribes all four updates together, and toBlocking().last() blocks the caller
        // until every one completes. An error from any update is thrown here, so zip delivers it
        // as onError and true is never returned.
        List result = (List) Observable.merge(
            updateDatabase.updateProtocols(protocols),
            updateDatabase.updateServers(servers),
            updateDatabase.updatePops(servers),
            updateDatabase.updateCapacity(servers)
        ).toBlocking().last();
        return true;
    }
}
