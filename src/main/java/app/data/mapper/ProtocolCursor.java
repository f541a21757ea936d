/*
 * Maps the current cursor row into a ConnectedProtocol by reading the protocol_table_* columns
 * through the inherited typed getters.
 */
package app.data.mapper;

import android.database.Cursor;

import app.database.CursorDelegate;

import app.model.ConnectedProtocol;

public class ProtocolCursor extends CursorDelegate<ConnectedProtocol> {
    public ProtocolCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public ConnectedProtocol createItem() {
        // A NULL hostname or remote id becomes an empty string, so those two fields are never
        // null; each of these columns is read twice, once for the check and once for the value.
        return ConnectedProtocol.builder()//
                .id(getInteger("protocol_table_id"))//
                .name(getString("protocol_table_name"))//
                .cipher(getString("protocol_table_cipher"))//
                .port(getInteger("protocol_table_port"))//
                .protocol(getString("protocol_table_protocol"))//
                .scrambleEnabled(getBoolean("protocol_table_scramble_enabled"))//
                .scrambleWord(getString("protocol_table_scramble_word"))//
                .hostname(getString("protocol_table_hostname") == null ? "" : getString("protocol_table_hostname"))//
                .remoteId(getString("protocol_table_remote_id") != null ? getString("protocol_table_remote_id") : "")//
                .build();
    }
}
