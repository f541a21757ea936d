/*
 * Persists Favorite models in favorite_table as rows of favorite name, item name and protocol id,
 * and maps query cursors back to Favorites. Writes go through BaseDao's transactional storeItems
 * and update, where bulkInsert and updateItem both replace on conflict. getAll reads the whole
 * table through the deferred performQuery, and deleteFavorite sends its DELETE through rawQuery
 * and logs the cursor count.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.FavoriteCursorDelegate;
import com.cyvano.vpn.models.Favorite;

import javax.inject.Inject;

import rx.Observable;

public class FavoriteDao extends FilterableBaseDao<Favorite> {

    @Inject
    public FavoriteDao() {
        // Nothing here
    }

    @NonNull
    @Override
    protected Observable<Favorite> buildResult(@NonNull final Cursor cursor) {
        return new FavoriteCursorDelegate(cursor).getObjectList();
    }

    @Override
    protected void bulkInsert(
            @NonNull ISQLiteDatabase db,
            @NonNull Favorite[] favorites) {
        // The statement is compiled once and reused for each favorite. REPLACE INTO overwrites any
        // row that clashes on a unique key instead of failing.
        final SQLiteStatement statement = db.compileStatement("REPLACE INTO "
                + "favorite_table"
                + "("
                + "favorite_table_favorite_name"
                + ", "
                + "favorite_table_item_name"
                + ", "
                + "favorite_table_protocol_id"
                + ") VALUES (?, ?, ?);");
        try {
            for (Favorite favorite : favorites) {
                // Values bind by 1-based position in the column order above: favorite name, item
                // name, protocol id.
                statement.bindString(1, favorite.getFavoriteName());
                statement.bindString(2, favorite.getName());
                statement.bindLong(3, favorite.getProtocol());
                statement.execute();
            }
        } finally {
            // The statement is released in finally even if an execute throws.
            statement.close();
        }
    }

    public void deleteFavorite(
            ISQLiteDatabase db,
            @NonNull Favorite favorite) {
        // The match uses item name and protocol id only, so the favorite name has no effect on
        // which rows are targeted.
        String selection = "favorite_table_item_name"
                + " = ?"
                + " AND "
                + "favorite_table_protocol_id"
                + " = ?";
        String sql = "DELETE  FROM " + "favorite_table" + " WHERE " + selection;
        // Arguments follow placeholder order, and the protocol int is turned into text, so 2 is
        // passed as "2".
        Cursor cursor = db.rawQuery(
                sql,
                new String[]{favorite.getName(), String.valueOf(favorite.getProtocol())});
        try {
            int total = cursor.getCount();
            TimberBreeze.INSTANCE.d("%s Favorites Deleted", total);
        } finally {
            // The cursor is closed in finally even if counting or logging throws.
            cursor.close();
        }
    }

    public Observable<Favorite> getAll(
            @NonNull final ISQLiteDatabase db) {
        String selection = "SELECT";
        selection += " * ";
        selection += "FROM " + "favorite_table";
        // No selection arguments are passed, so the varargs array is empty. Nothing runs until the
        // Observable is subscribed.
        return performQuery(db, selection);
    }

    @Override
    protected void postStore(
            @NonNull ISQLiteDatabase db,
            @NonNull Favorite[] items) {
        TimberBreeze.INSTANCE.d("Stored Favorites %s", items.length);
    }

    @Override
    protected void postUpdate(
            @NonNull ISQLiteDatabase db,
            @NonNull Favorite item) {
        TimberBreeze.INSTANCE.d("Updated Favorite: %s", item.getName());
    }

    protected long storeItem(
            @NonNull final ISQLiteDatabase db,
            @NonNull final Favorite item) {
        // Inserts or replaces a single favorite without opening a transaction here. It returns
        // whatever insertWithOnConflict reports.
        ContentValues values = new ContentValues();
        values.put("favorite_table_favorite_name", item.getFavoriteName());
        values.put("favorite_table_item_name", item.getName());
        values.put("favorite_table_protocol_id", item.getProtocol());

        return db.insertWithOnConflict(
                "favorite_table",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected long updateItem(
            @NonNull final ISQLiteDatabase db,
            @NonNull final Favorite item) {
        ContentValues values = new ContentValues();
        values.put("favorite_table_item_name", item.getName());
        values.put("favorite_table_favorite_name", item.getFavoriteName());
        values.put("favorite_table_protocol_id", item.getProtocol());

        // This is an insert with CONFLICT_REPLACE, not an UPDATE, so updating a favorite that is
        // not yet stored adds it, and a unique-key clash replaces the old row.
        return db.insertWithOnConflict(
                "favorite_table",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
