package app.database.tables;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/** Table to hold favorites */
public class FavoriteTable extends TableDefinition {

	@Override
	public String getTableName() {
		return "favorite_table";
	}

	/**
	 * This method overrides TableDefinition - creates the table in the database
	 * and indexes
	 *
	 * @param database to act on
	 */
	@Override
	public void create(SqlDatabase database) {
		StringBuilder statement = new StringBuilder();

		// The table has no primary key, so the same favorite name can hold several rows, one per
		// protocol id and item name pair.
		statement.append(appendColumn(statement, "favorite_table_favorite_name", "TEXT"));
		statement.append(appendColumn(statement, "favorite_table_protocol_id", "INTEGER"));
		statement.append(appendColumn(statement, "favorite_table_item_name", "TEXT"));

		createTable(database, getTableName(), statement.toString());
		// Lookups go by favorite name, so that column is indexed.
		createIndex(database, "favorite_table_favorite_name_index", getTableName(),
				"favorite_table_favorite_name");
	}
}
