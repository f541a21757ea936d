/*
 * Writes point-of-presence rows into pop_table and rewrites their country names. The four write
 * and log overrides cast their Object argument to PointOfPresence and delegate to typed helpers:
 * batches go to insertAll, single rows to insertRow, and the hooks to the two log methods. store
 * replaces the whole table inside one transaction. updateCountryNames rereads the stored country
 * codes and overwrites each row's country column with a localized name. PopJoinDao also calls
 * insertRow to persist the PoP part of a join object.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.data.mapper.PopCursor;
import app.database.SqlDatabase;
import app.logging.Logger;
import app.model.PointOfPresence;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Handles inserting and loading Pop Objects into DB. A PoP is the original source,
 * but other information such as the server it connects to requires a join table
 */
public class PopDao extends OrderedDao {

    /**
     * Private and called only from store, so it always runs inside that method's transaction.
     */
    private void deleteAll(final SqlDatabase database){
        database.delete("pop_table",null,null);
    }

    @Override
    protected rx.Observable mapCursor(Cursor cursor) {
        return new PopCursor(cursor).observe();
    }

    @Override
    protected void insertBatch(SqlDatabase database, Object[] item) {
        // The cast checks the array's runtime type, so an Object[] holding PointOfPresence
        // elements still throws ClassCastException; callers must pass a PointOfPresence[].
        insertAll(database, (PointOfPresence[]) item);
    }

    @Override
    protected void onInserted(SqlDatabase database, Object[] item) {
        logBatchStored(database, (PointOfPresence[]) item);
    }

    @Override
    protected void onSaved(SqlDatabase database, Object item) {
        logUpdated(database,(PointOfPresence) item);
    }

    @Override
    protected long insertOne(SqlDatabase database, Object item) {
        return insertRow(database,(PointOfPresence) item);
    }

    protected void insertAll(SqlDatabase database, final PointOfPresence[] servers) {
        // One compiled REPLACE statement is rebound and executed for each element, and the finally
        // closes it even when a bind or execute throws. REPLACE lets a row that collides with an
        // existing unique key overwrite it, and a null string field makes bindString throw
        // IllegalArgumentException.
        final SQLiteStatement insertStmt = database.compileStatement("REPLACE INTO pop_table(pop_table_name, pop_table_city, pop_table_country, pop_table_country_code, pop_table_lat, pop_table_lng) VALUES (?, ?, ?, ?, ?, ?);");
        try {
            for (PointOfPresence server : servers) {
                insertStmt.bindString(1, server.name());
                insertStmt.bindString(2, server.city());
                insertStmt.bindString(3, server.country());
                insertStmt.bindString(4, server.countryCode());
                insertStmt.bindDouble(5, server.lat());
                insertStmt.bindDouble(6, server.lng());
                insertStmt.execute();
            }
        } finally {
            insertStmt.close();
        }
    }

    protected void logBatchStored(SqlDatabase database, final PointOfPresence[] servers){
        Logger.INSTANCE.log("Stored Pops: %s",servers.length);
    }

    protected void logUpdated(SqlDatabase database, final PointOfPresence server){
        Logger.INSTANCE.log("Updated Pop: %s",server.city());
    }

    /**
     * Stores a specified collection of current instances. We first delete
     * all current, then add our new ones. This function is blocking
     * and should not be called from the UI Thread.
     * @param servers Instances which are to be saved
     */
    public void store(SqlDatabase database, final PointOfPresence... servers) {
        long startTime = System.currentTimeMillis();
        database.beginTransaction();
        try {
            // The delete runs before the insert in the same transaction. If either throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally ends the
            // transaction without the success mark.
            deleteAll(database);
            insertAll(database,servers);
            database.setTransactionSuccessful();
            logBatchStored(database,servers);
        } finally {
            database.endTransaction();
        }
        long endTime = System.currentTimeMillis();

        Logger.INSTANCE.log("Timing: Store Item took %s ms",(endTime - startTime));
    }

    /**
     * The codes are read and the cursor closed before the update statement is compiled, then each
     * code gets one UPDATE inside a transaction. Each locale pairs the current language with the
     * stored code as region and names the country in that same locale: language de with code FR
     * yields Locale de_FR and the name Frankreich. An empty table runs no updates but still marks
     * the transaction successful.
     */
    public void updateCountryNames(SqlDatabase database,Locale currentLocale) {
        long startTime = System.currentTimeMillis();
        try {
            // Distinct country codes
            String sql = "SELECT DISTINCT(pop_table_country_code) FROM pop_table";
            Cursor cursor = database.rawQuery(sql, new String[]{});
            // getCount only sizes the list up front.
            List<String> codes = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()){
                codes.add(cursor.getString(0));
            }
            cursor.close();
            final String updateSql = "UPDATE pop_table SET pop_table_country = ? WHERE pop_table_country_code = ? ;";
            final SQLiteStatement updateStmt = database.compileStatement(updateSql);
            try {
                database.beginTransaction();
                for (String code : codes) {
                    Locale loc = new Locale(currentLocale.getLanguage(), code);
                    updateStmt.bindString(1,loc.getDisplayCountry(loc));
                    updateStmt.bindString(2,code);
                    updateStmt.executeUpdateDelete();
                }

                database.setTransactionSuccessful();
            } finally {
                updateStmt.close();
            }
        } finally {
            database.endTransaction();
        }
        long endTime = System.currentTimeMillis();

        Logger.INSTANCE.log("Timing: Store Item took %s ms",(endTime - startTime));
    }

    /**
     * Uses the same column mapping as insertAll, but through ContentValues and CONFLICT_REPLACE.
     * It returns the value of insertWithOnConflict, so insertOne and PopJoinDao.insertRow can hand
     * it back.
     */
    protected long insertRow(SqlDatabase database, PointOfPresence pop) {
        ContentValues values = new ContentValues();

        values.put("pop_table_name",pop.name());
        values.put("pop_table_city",pop.city());
        values.put("pop_table_country",pop.country());
        values.put("pop_table_country_code",pop.countryCode());
        values.put("pop_table_lat",pop.lat());
        values.put("pop_table_lng",pop.lng());

        return database.insertWithOnConflict("pop_table", null, values,SQLiteDatabase.CONFLICT_REPLACE);
    }
}
