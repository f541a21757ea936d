/*
 * Builds a ServerEntity from one joined cursor row by combining a ServerStatus, a ServerPing and
 * the serverCapacity column. The optional columns (ping, scheduled time, exists, maintenance) are
 * first probed with getColumnIndex. This lets the same mapper read queries that leave them out,
 * with 0 or false in their place.
 */
package app.data.mapper;

import android.database.Cursor;

import app.database.CursorDelegate;

import domain.ServerPing;
import app.model.ServerStatus;

import app.entity.ServerEntity;

public class ServerInfoCursor extends CursorDelegate<ServerEntity> {
    public ServerInfoCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public ServerEntity createItem() {
        return ServerEntity.builder()//
                .serverStatus(buildServerStatus())//
                .ping(buildServerPing())//
                .capacity(getInteger("serverCapacity"))//
                .build();
    }

    private ServerPing buildServerPing() {
        return ServerPing.builder()//
                .name(getString("server_table_name"))//
                .ping(getPingValue())//
                .build();
    }

    // The ping column is only present when the query joined the ping table.
    private int getPingValue() {
        return getCursor().getColumnIndex("ping_table_ping") != -1 ? getInteger("ping_table_ping") : 0;
    }

    private long getScheduledTime() {
        // getColumnIndex returns -1 for an absent column, so a query without the scheduled column
        // maps to 0.
        return getCursor().getColumnIndex("server_status_table_scheduled") == -1 ? 0 : getLong("server_status_table_scheduled");
    }

    private ServerStatus buildServerStatus() {
        return ServerStatus.builder()//
                .name(getString("server_table_name"))//
                .pop(getString("server_table_pop"))//
                .ip(getString("server_status_table_ip"))//
                .maintenance(isMaintenance())//
                .scheduled(getScheduledTime())//
                .exists(isExists())//
                .build();
    }

    private boolean isExists() {
        // An absent exists column gives false; when the column is present, the value comes from
        // getBooleanOr, which is given TRUE as its fallback.
        return getCursor().getColumnIndex("server_status_table_exists") != -1
                && getBooleanOr("server_status_table_exists", Boolean.TRUE);
    }

    private boolean isMaintenance() {
        // Maintenance is true only when the column exists and holds exactly 1, so a value such as
        // 2 counts as false.
        return getCursor().getColumnIndex("server_status_table_maintenance") != -1
                && getLong("server_status_table_maintenance") == 1;
    }
}
