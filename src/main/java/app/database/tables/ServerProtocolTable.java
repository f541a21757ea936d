package app.database.tables;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/** Server to protocol list. Made up of server name, protocol id and capacity,
 * keyed by server name and protocol id */
public class ServerProtocolTable extends TableDefinition {

	@Override
	public String getTableName() {
		return "server_protocol_table";
	}

	@Override
	public void create(SqlDatabase database) {
		StringBuilder statement = new StringBuilder();

		statement.append(appendColumn(statement, "server_protocol_table_server_name", "TEXT"));
		statement.append(appendColumn(statement, "server_protocol_table_protocol_id", "INTEGER"));
		statement.append(appendColumn(statement, "server_protocol_table_capacity", "INTEGER"));
		// The composite key goes through appendColumn as a name and type pair, so it lands after
		// the three columns. Each server and protocol pair holds one row and one capacity.
		statement.append(appendColumn(statement, "PRIMARY KEY", "(server_protocol_table_server_name,server_protocol_table_protocol_id)"));

		createTable(database, getTableName(), statement.toString());
	}
}
