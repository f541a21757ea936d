/*
 * Supplies the database file name, schema version and table definitions for DatabaseHelper.
 */
package app.database;

import java.util.List;

public interface DatabaseConfig {
    String getDatabaseName();
    int getVersion();
    List getTables();
}
