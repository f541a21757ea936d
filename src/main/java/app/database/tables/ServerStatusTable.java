/*
 * Defines server_status_table, one row per server name (the TEXT primary key) holding INTEGER
 * maintenance, scheduled and exists columns plus a TEXT IP, created through the TableDefinition
 * helpers with no extra index.
 */
package app.database.tables;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/** Server Status List Table Definition */
public class ServerStatusTable extends TableDefinition {

	@Override
	public String getTableName() {
		return "server_status_table";
	}

	@Override
	public void create(SqlDatabase database) {

		StringBuilder statement = new StringBuilder();

		// The primary key rejects a second status row for the same server name.
		statement.append(appendColumn(statement, "server_status_table_server_name", join("TEXT", "PRIMARY KEY")));
		statement.append(appendColumn(statement, "server_status_table_maintenance", "INTEGER"));
		statement.append(appendColumn(statement, "server_status_table_scheduled", "INTEGER"));
		statement.append(appendColumn(statement, "server_status_table_exists", "INTEGER"));
		statement.append(appendColumn(statement, "server_status_table_ip", "TEXT"));

		createTable(database, getTableName(), statement.toString());

	}
}
