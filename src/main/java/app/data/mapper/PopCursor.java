/*
 * Maps the current row of a database cursor into a PointOfPresence, reading the pop_table_*
 * columns through the typed getters inherited from CursorDelegate.
 */
package app.data.mapper;

import android.database.Cursor;

import app.database.CursorDelegate;

import app.model.PointOfPresence;

public class PopCursor extends CursorDelegate<PointOfPresence> {

    public PopCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public PointOfPresence createItem() {
        // Latitude and longitude are read as doubles; every other field is a string column.
        return PointOfPresence.builder()//
                .name(getString("pop_table_name"))//
                .city(getString("pop_table_city"))//
                .country(getString("pop_table_country"))//
                .countryCode(getString("pop_table_country_code"))//
                .latitude(getDouble("pop_table_lat"))//
                .longitude(getDouble("pop_table_lng"))//
                .build();
    }
}
