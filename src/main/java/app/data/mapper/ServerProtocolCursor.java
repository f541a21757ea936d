/*
 * Maps one cursor row into a ServerProtocol record that links a server name to a protocol id and a
 * capacity, all read from the server_protocol_table_* columns.
 */
package app.data.mapper;

import android.database.Cursor;

import app.database.CursorDelegate;

import app.model.ServerProtocol;

public class ServerProtocolCursor extends CursorDelegate<ServerProtocol> {
    public ServerProtocolCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public ServerProtocol createItem() {
        return ServerProtocol.builder()//
                .capacity(getInteger("server_protocol_table_capacity"))//
                .protocolId(getInteger("server_protocol_table_protocol_id"))//
                .serverName(getString("server_protocol_table_server_name"))//
                .build();
    }
}
