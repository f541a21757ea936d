package app.servers;

import wb.Completable;
import wb.i_2;

/**
 * Both load methods return a Completable; server data comes only through observeServers.
 */
public interface ServerRepository {
    Completable loadCountries();

    Completable loadCities();

    i_2 observeServers();
}
