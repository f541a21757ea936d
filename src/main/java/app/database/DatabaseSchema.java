/*
 * Holds a database name, a version and table definitions kept by table name in insertion order.
 */
package app.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DatabaseSchema implements DatabaseConfig {
    private String databaseName;
    private int version;
    /**
     * Keyed by getTableName; adding a second definition with the same name replaces the first but
     * keeps its original position.
     */
    private LinkedHashMap tables;

    public DatabaseSchema(String str, int i) {
        databaseName = str;
        version = i;
        tables = new LinkedHashMap();
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public List getTables() {
        // Returns a fresh list on each call, so callers can change it without touching the schema.
        return new ArrayList(tables.values());
    }

    public void addTable(TableDefinition tableDefinition) {
        tables.put(tableDefinition.getTableName(), tableDefinition);
    }

    @Override
    public String getDatabaseName() {
        return databaseName;
    }
}
