package app.dao;

/**
 * Factory for loading a ServerProtocolDao. Single Instance
 */
public final class ServerProtocolDaoFactory implements dagger.internal.Factory {
    /**
     * SingletonHolder is loaded on the first execution of getInstance()
     * or the first access to SingletonHolder.INSTANCE, not before.
     */
    private static abstract class SingletonHolder {
        private static final ServerProtocolDaoFactory INSTANCE = new ServerProtocolDaoFactory();
    }

    /**
     * The factory itself is a lazily created shared instance.
     */
    public static ServerProtocolDaoFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ServerProtocolDao create() {
        return new ServerProtocolDao();
    }

    /**
     * Each call builds a new DAO. Only the factory is shared.
     */
    @Override
    public ServerProtocolDao get() {
        return create();
    }
}
