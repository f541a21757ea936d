/*
 * Dagger factory for GetPops. create wraps the two providers, and each get call reads a database
 * and a pop-join DAO from them and passes both to newInstance, which only calls the constructor.
 */
package app.query;

import app.dao.PopJoinDao;
import app.database.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopsFactory implements Factory<GetPops> {
    private final Provider databaseProvider;
    private final Provider popJoinDaoProvider;

    public GetPopsFactory(Provider databaseProvider, Provider popJoinDaoProvider) {
        this.databaseProvider = databaseProvider;
        this.popJoinDaoProvider = popJoinDaoProvider;
    }

    public static GetPopsFactory create(Provider databaseProvider, Provider popJoinDaoProvider) {
        return new GetPopsFactory(databaseProvider, popJoinDaoProvider);
    }

    public static GetPops newInstance(DatabaseProvider database, PopJoinDao popJoinDao) {
        return new GetPops(database, popJoinDao);
    }

    @Override
    public GetPops get() {
        // The providers are raw types, so each value is cast to the type the GetPops constructor
        // takes; a provider of another type fails here with a ClassCastException.
        return newInstance((DatabaseProvider) databaseProvider.get(), (PopJoinDao) popJoinDaoProvider.get());
    }
}
