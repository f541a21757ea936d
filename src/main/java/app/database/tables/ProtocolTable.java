/*
 * Defines protocol_table, keyed by an INTEGER id. create lists the name, cipher, port, protocol,
 * scramble flag and word, hostname and remote id columns, creates the table through the
 * TableDefinition helpers, then indexes the name column for lookups by name.
 */
package app.database.tables;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/** Table to contain protocols */
public class ProtocolTable extends TableDefinition {

	@Override
	public String getTableName() {
		return "protocol_table";
	}

	@Override
	public void create(SqlDatabase database) {
		StringBuilder statement = new StringBuilder();

		// Declaring the id INTEGER PRIMARY KEY makes it the unique row key; no other column here
		// carries a constraint.
		statement.append(appendColumn(statement, "protocol_table_id",
				join("INTEGER", "PRIMARY KEY")));
		statement.append(appendColumn(statement, "protocol_table_name", "TEXT"));
		statement.append(appendColumn(statement, "protocol_table_cipher", "TEXT"));
		statement.append(appendColumn(statement, "protocol_table_port", "INTEGER"));
		statement.append(appendColumn(statement, "protocol_table_protocol", "TEXT"));
		statement.append(appendColumn(statement, "protocol_table_scramble_enabled", "INTEGER"));
		statement.append(appendColumn(statement, "protocol_table_scramble_word", "TEXT"));
		statement.append(appendColumn(statement, "protocol_table_hostname", "TEXT"));
		statement.append(appendColumn(statement, "protocol_table_remote_id", "TEXT"));

		createTable(database, getTableName(), statement.toString());
		// The index comes after createTable, so the table it names already exists.
		createIndex(database, "protocol_table_name_index", getTableName(),
				"protocol_table_name");
	}
}
