/*
 * Builds a fresh PopJoinDao on every get, taking a PopDao from the injected provider each time; of
 * and create are static shortcuts for the same wiring.
 */
package app.dao;

import javax.inject.Provider;

/**
 * Factory for loading a PopJoinDao.
 */
public final class PopJoinDaoFactory implements dagger.internal.Factory {

    private final Provider<PopDao> popDaoProvider;
    public PopJoinDaoFactory(Provider<PopDao> daoProvider){
        popDaoProvider=daoProvider;
    }

    public static PopJoinDaoFactory of(Provider<PopDao> popDaoProvider){
        return new PopJoinDaoFactory(popDaoProvider);
    }

    public static PopJoinDao create(PopDao dao) {
        return new PopJoinDao(dao);
    }

    @Override
    public PopJoinDao get() {
        return create(popDaoProvider.get());
    }
}
