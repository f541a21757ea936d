package app.dao;

/**
 * Factory for loading a PopDao. Single Instance
 */
public final class PopDaoFactory implements dagger.internal.Factory {
    /**
     * SingletonHolder is loaded on the first execution of getInstance()
     * or the first access to SingletonHolder.INSTANCE, not before.
     */
    private static abstract class SingletonHolder {
        private static final PopDaoFactory INSTANCE = new PopDaoFactory();
    }

    /**
     * The factory itself is a lazily created shared instance.
     */
    public static PopDaoFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PopDao create() {
        return new PopDao();
    }

    /**
     * Each call builds a new PopDao. Only the factory is shared.
     */
    @Override
    public PopDao get() {
        return create();
    }
}
