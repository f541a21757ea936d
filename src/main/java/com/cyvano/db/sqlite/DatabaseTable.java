package com.cyvano.db.sqlite;

import androidx.annotation.NonNull;

import com.cyvano.log.TimberBreeze;

import java.util.Locale;

public abstract class DatabaseTable {

    private boolean deleteOnUpdate;

    public boolean shouldDeleteOnUpdate() {
        return deleteOnUpdate;
    }

    public abstract String getDatabaseName();

    public abstract void initTable(ISQLiteDatabase db);

    /**
     * drops the table
     */
    public abstract void dropTable(ISQLiteDatabase db);

    /**
     * deletes the table rows but does not drop it
     */
    public abstract void deleteTable(ISQLiteDatabase db);

    /**
     * Returns only the new fragment. definition is read for emptiness and never changed, so the
     * caller must append the result. Example: an empty definition with ("id", "INTEGER") gives "id
     * INTEGER", otherwise ", id INTEGER".
     */
    protected static String appendColumn(StringBuilder definition, String name, String type) {
        return new StringBuilder()
                .append(definition.length() == 0 ? "" : ", ")
                .append(name)
                .append(" ")
                .append(type)
                .toString();
    }

    /**
     * Example: ("INTEGER", "PRIMARY KEY") gives "INTEGER PRIMARY KEY". No options give an empty
     * string.
     */
    protected static String joinOptions(@NonNull final String... options) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < options.length; i++) {
            final String option = options[i];
            if (i != 0) {
                result.append(' ');
            }
            result.append(option);
        }
        return result.toString();
    }

    /**
     * will create an index with the specified name on the specified table for the specified columns
     * ONLY HAVE THIS APPEAR AFTER THE TABLE IS CREATED
     * To organize references to the create/drops, group them by the order they should be dropped in:
     * get tables, then get indices, then dismiss/delete the tables, then dismiss/delete the
     * indices
     *
     * @param db
     * @param indexName the name of the index to create
     * @param table     the table to create the index on
     * @param columns   the columns on which to build the index, with commas separating each
     */
    protected static void createIndex(
            ISQLiteDatabase db,
            String indexName,
            String table,
            String columns) {
        // There is no IF NOT EXISTS here, so a second call with the same index name makes SQLite
        // reject the statement.
        db.execSQL(String.format(Locale.ENGLISH, "CREATE INDEX %s ON %s(%s)", indexName, table,
                columns));
    }

    /**
     * creates a unique index on the specified table for the specified columns
     * make sure to only call this AFTER the table has been created
     * For pairing best practices, see {@link #createIndex(ISQLiteDatabase, String, String, String)}
     *
     * @param db
     * @param indexName the name of the index to create
     * @param table     the table to create the index on
     * @param columns   the columns on which to build the index, with commas separating each
     */
    protected static void createUniqueIndex(
            ISQLiteDatabase db,
            String indexName,
            String table,
            String columns) {
        db.execSQL(String.format(Locale.ENGLISH, "CREATE UNIQUE INDEX %s ON %s(%s)", indexName,
                table, columns));
    }

    protected static void createTable(ISQLiteDatabase db, String tableName, String definition) {
        // IF NOT EXISTS makes repeated calls harmless, but an existing table keeps its old
        // definition.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + definition + ")");
        TimberBreeze.INSTANCE.d("Finished creating table: %s", tableName);
    }

    protected static void dropTable(ISQLiteDatabase db, String tableName) {
        // IF EXISTS lets this run on a table that was never created.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        TimberBreeze.INSTANCE.d("Dropped database table: %s", tableName);
    }

    protected static void deleteTable(ISQLiteDatabase db, String tableName) {
        // A null where clause deletes every row. The table itself stays.
        int rowsDeleted = db.delete(tableName, null, null);
        TimberBreeze.INSTANCE.d("Deleted %s rows from %s", rowsDeleted, tableName);
    }
}
