package app.dao;

/**
 * Factory for loading a ProtocolDao. Single Instance
 */
public final class ProtocolDaoFactory implements dagger.internal.Factory {
    /**
     * SingletonHolder is loaded on the first execution of getInstance()
     * or the first access to SingletonHolder.INSTANCE, not before.
     */
    private static abstract class SingletonHolder {
        private static final ProtocolDaoFactory INSTANCE = new ProtocolDaoFactory();
    }

    /**
     * The factory itself is a lazily created shared instance.
     */
    public static ProtocolDaoFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ProtocolDao create() {
        return new ProtocolDao();
    }

    /**
     * Each call builds a new ProtocolDao. Only the factory is shared.
     */
    @Override
    public ProtocolDao get() {
        return create();
    }
}
