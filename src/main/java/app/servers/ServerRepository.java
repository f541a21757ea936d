package app.servers;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Both refresh methods return a Completable; server data comes only through observeServers.
 */
public interface ServerRepository {
    Completable scheduleServerRefresh();

    Completable updateServers();

    Maybe observeServers();
}
