/*
 * Maps one joined cursor row into a PopJoin that holds the PointOfPresence, a ServerPing keyed by
 * the pop name, and the serverCount aggregate column.
 */
package app.data.mapper;

import android.database.Cursor;

import app.database.CursorDelegate;

import app.model.PointOfPresence;
import domain.ServerPing;

import app.entity.PopJoin;

public class ServerJoinCursor extends CursorDelegate<PopJoin> {

    public ServerJoinCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public PopJoin createItem() {
        return PopJoin.builder()//
                .pop(buildPopInfo())//
                .ping(buildServerPing())//
                .serverCount(getInteger("serverCount"))//
                .build();
    }

    /**
     * The ping is labelled with the pop name rather than a server name, so it belongs to the whole
     * point of presence.
     */
    private ServerPing buildServerPing() {
        return ServerPing.builder()//
                .ping(getPingValue())//
                .name(getString("pop_table_name"))//
                .build();
    }

    // The ping column is only present when the query joined the ping table.
    private int getPingValue() {
        return getCursor().getColumnIndex("ping_table_ping") != -1 ? getInteger("ping_table_ping") : 0;
    }

    /**
     * Reads the same pop_table_* columns as PopCursor, so a column rename must be made in both
     * mappers.
     */
    private PointOfPresence buildPopInfo() {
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
