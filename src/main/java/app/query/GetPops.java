package app.query;

import app.dao.PopJoinDao;
import app.database.DatabaseProvider;
import app.database.SqlDatabase;

import rx.Observable;

/**
 * Lists the points of presence that hold usable servers, each with its server count.
 */
public final class GetPops {
    private final DatabaseProvider database;
    private final PopJoinDao popJoinDao;

    public GetPops(DatabaseProvider database, PopJoinDao popJoinDao) {
        this.database = database;
        this.popJoinDao = popJoinDao;
    }

    /** Every pop, ordered by country and city. */
    public Observable getAll() {
        return database.observeDatabase().flatMap(db -> popJoinDao.queryGroupedByCountryCity((SqlDatabase) db));
    }

    /** One entry per city of the country with this ISO code. */
    public Observable getByCountry(String countryCode) {
        return database.observeDatabase().flatMap(db -> popJoinDao.queryByCountryOrdered((SqlDatabase) db, countryCode));
    }

    public Observable getByCountryAndCity(String countryCode, String city) {
        return database.observeDatabase().flatMap(db -> popJoinDao.queryByCountryCityOrdered((SqlDatabase) db, countryCode, city));
    }

    /** The pop with this name. */
    public Observable execute(String popName) {
        return database.observeDatabase().flatMap(db -> popJoinDao.queryByPopName((SqlDatabase) db, popName));
    }
}
