package app.servers;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Both load methods return a Completable; server data comes only through observeServers.
 */
public interface ServerRepository {
    Completable loadCountries();

    Completable loadCities();

    Maybe observeServers();
}
