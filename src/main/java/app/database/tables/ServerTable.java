package app.database.tables;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/** Server List. Made up of server name and the pop it belongs to */
public class ServerTable extends TableDefinition {

	@Override
	public String getTableName() {
		return "server_table";
	}

	@Override
	public void create(SqlDatabase database) {
		StringBuilder statement = new StringBuilder();

		// The name is the primary key, so each server row names exactly one pop.
		statement.append(appendColumn(statement, "server_table_name", join("TEXT", "PRIMARY KEY")));

		// Pop the server belongs to
		statement.append(appendColumn(statement, "server_table_pop", "TEXT"));

		createTable(database, getTableName(), statement.toString());

	}
}
