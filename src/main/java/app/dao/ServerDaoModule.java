/*
 * Supplies ServerDao objects for dependency injection: one module instance is kept in a lazily
 * loaded holder class, while each get() call builds a new ServerDao through createDatabase().
 */
package app.dao;

import dagger.internal.Factory;

/**
 Factory for ServerDao
 */
public final class ServerDaoModule implements Factory {

    public static ServerDaoModule getInstance() {
        return InstanceHolder.instance();
    }
    public static ServerDao createDatabase() {
        return new ServerDao();
    }

    @Override
    public ServerDao get() {
        return createDatabase();
    }

    /** Holds the shared instance, created on first access. */
    private static abstract class InstanceHolder {
        private static final ServerDaoModule INSTANCE = new ServerDaoModule();

        static ServerDaoModule instance() {
            return INSTANCE;
        }
    }
}
