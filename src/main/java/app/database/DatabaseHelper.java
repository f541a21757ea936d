/*
 * Bridges Android's SQLiteOpenHelper lifecycle to the schema and migration objects.
 * SQLiteOpenHelper calls onCreate for a new database, where each TableDefinition from the config
 * creates its table. It calls onUpgrade when the stored version is below the configured one, and
 * MigrationRunner then applies the steps in between.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.logging.Logger;

import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    private final DatabaseConfig schema;
    private final MigrationRunner migrations;

    public DatabaseHelper(final Context context, final DatabaseConfig databaseConfig, final MigrationRunner migrationRunner) {
        super(context, databaseConfig.getDatabaseName(), null, databaseConfig.getVersion());

        this.context = context;
        this.schema = databaseConfig;
        this.migrations = migrationRunner;
    }

    public void createTables(SqlDatabase sqLiteDatabase) {
        // Tables are created in the order getTables returns them, which for DatabaseSchema is the
        // order they were first added.
        for (TableDefinition next : (List<TableDefinition>) schema.getTables()) {
            next.create(sqLiteDatabase);
        }

        Logger.INSTANCE.debug("Finished creating database: %s", schema.getDatabaseName());
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Wraps the raw database so table definitions work against the SqlDatabase interface.
        SqlDatabase wrapper = new SqlDatabaseWrapper(sQLiteDatabase);
        createTables(wrapper);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // An equal or lower new version runs no migrations.
        if (newVersion > oldVersion) {
            migrations.migrate(context, sQLiteDatabase, oldVersion, newVersion);
        }
    }
}
