package app.database.tables;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/** Known Ping Host List Table Definition. Made up of one ping host name and
 * its ping time. */
public class PingTable extends TableDefinition {

	@Override
	public String getTableName() {
		return "ping_table";
	}

	@Override
	public void create(SqlDatabase database) {

		StringBuilder statement = new StringBuilder();

		// The host name is the primary key, so each host can hold only one ping time.
		statement.append(appendColumn(statement, "ping_table_ping_name",
				join("TEXT", "PRIMARY KEY")));
		statement.append(appendColumn(statement, "ping_table_ping", "INTEGER"));

		createTable(database, getTableName(), statement.toString());
	}
}
