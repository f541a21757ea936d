/*
 * Maps one cursor row into a ServerStatus. The optional scheduled, exists and maintenance columns
 * are probed first, so queries that omit them still map, with 0 or false as defaults.
 */
package app.data.mapper;

import android.database.Cursor;

import app.database.CursorDelegate;

import app.model.ServerStatus;

public class ServerStatusCursor extends CursorDelegate<ServerStatus> {
    public ServerStatusCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public ServerStatus createItem() {
        return ServerStatus.builder()//
                .name(getString("server_table_name"))//
                .pop(getString("server_table_pop"))//
                .ip(getString("server_status_table_ip"))//
                .maintenance(isMaintenance())//
                .scheduled(getScheduledTime())//
                .exists(isExists())//
                .build();
    }

    private long getScheduledTime() {
        // An absent scheduled column maps to 0.
        return getCursor().getColumnIndex("server_status_table_scheduled") == -1 ? 0 : getLong("server_status_table_scheduled");
    }

    private boolean isExists() {
        // Unlike ServerInfoCursor, a present exists column whose getBoolean result is anything
        // other than TRUE, including null, yields false.
        return getCursor().getColumnIndex("server_status_table_exists") != -1 && Boolean.TRUE.equals(getBoolean("server_status_table_exists"));
    }

    private boolean isMaintenance() {
        return getCursor().getColumnIndex("server_status_table_maintenance") != -1 && getLong("server_status_table_maintenance") == 1;
    }
}
