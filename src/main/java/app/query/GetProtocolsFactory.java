/*
 * Dagger factory for GetProtocols. It keeps providers for the database and the protocol DAO. Each
 * get call reads both providers and hands the values to newInstance, which calls the constructor.
 */
package app.query;

import app.dao.ProtocolDao;
import app.database.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProtocolsFactory implements Factory<GetProtocols> {
    private final Provider databaseProvider;
    private final Provider protocolDaoProvider;

    public GetProtocolsFactory(Provider databaseProvider, Provider protocolDaoProvider) {
        this.databaseProvider = databaseProvider;
        this.protocolDaoProvider = protocolDaoProvider;
    }

    public static GetProtocolsFactory create(Provider databaseProvider, Provider protocolDaoProvider) {
        return new GetProtocolsFactory(databaseProvider, protocolDaoProvider);
    }

    public static GetProtocols newInstance(DatabaseProvider database, ProtocolDao protocolDao) {
        return new GetProtocols(database, protocolDao);
    }

    @Override
    public GetProtocols get() {
        // Both providers are read on every get call, and their raw results are cast to the
        // constructor's types.
        return newInstance((DatabaseProvider) databaseProvider.get(), (ProtocolDao) protocolDaoProvider.get());
    }
}
