/*
 * Base for table definitions, each of which creates its table in create. Static helpers assemble
 * column lists and run CREATE TABLE and CREATE INDEX statements.
 */
package app.database;

import app.logging.Logger;

import java.util.Locale;

public abstract class TableDefinition {
    /**
     * Returns the fragment without appending it to sb, so the caller must append it. With sb
     * empty, ("id", "INTEGER") gives "id INTEGER"; after that, ("name", "TEXT") gives ", name
     * TEXT".
     */
    protected static String appendColumn(final StringBuilder sb, final String columnName, final String columnType) {
        String separator = sb.length() == 0 ? "" : ", ";
        return (separator + columnName + " " + columnType);
    }

    public abstract void create(SqlDatabase sqLiteDatabase);

    public abstract String getTableName();

    protected static void createIndex(final SqlDatabase sqLiteDatabase, final String idxName,
                                      final String tableName, final String columns) {
        // Produces for example "CREATE INDEX idx_a ON t(a, b)", with no IF NOT EXISTS clause;
        // Locale.ENGLISH keeps the formatting independent of the device locale.
        String sql = String.format(Locale.ENGLISH, "CREATE INDEX %s ON %s(%s)", idxName, tableName, columns);
        sqLiteDatabase.execSQL(sql);
    }

    protected static void createTable(final SqlDatabase sqLiteDatabase, final String tableName,
                                      final String columns) {
        // IF NOT EXISTS makes a repeated call for an existing table a no-op.
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + "(" + columns + ")";
        sqLiteDatabase.execSQL(sql);
        Logger.INSTANCE.debug("Finished creating table: %s", tableName);
    }

    /**
     * Joins with single spaces and nothing at either end: ("TEXT", "NOT NULL") gives "TEXT NOT
     * NULL", and no arguments give an empty string.
     */
    protected static String join(final String... strArr) {
        StringBuilder output = new StringBuilder();

        for (int i = 0; i < strArr.length; i++) {
            String str = strArr[i];
            if (i != 0) {
                output.append(' ');
            }

            output.append(str);
        }

        return output.toString();
    }
}
