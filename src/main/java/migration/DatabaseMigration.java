package migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.Migration;
import app.database.SqlDatabase;
import app.database.SqlDatabaseWrapper;
import app.database.TableDefinition;
import app.database.tables.PingTable;
import app.database.tables.PopTable;
import app.database.tables.ProtocolTable;
import app.database.tables.ServerProtocolTable;
import app.database.tables.ServerStatusTable;
import app.database.tables.ServerTable;

/**
 * Version 2 rebuilds the server list tables in their current form. They only cache the server list,
 * which is seeded again once the server table is empty; the favourites are kept.
 */
public final class DatabaseMigration implements Migration {
    @Override
    public void migrate(Context context, SQLiteDatabase db) {
        SqlDatabase database = new SqlDatabaseWrapper(db);
        TableDefinition[] tables = {new ServerTable(), new PopTable(), new ProtocolTable(),
                new ServerProtocolTable(), new ServerStatusTable(), new PingTable()};
        for (TableDefinition table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
            table.create(database);
        }
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
