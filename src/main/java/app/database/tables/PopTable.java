/*
 * Defines the pop_table schema. create builds a column list keyed by the unique TEXT name, with
 * city, country, country code and INTEGER lat/lng columns. It creates the table through the
 * TableDefinition helpers and then adds two lookup indexes.
 */
package app.database.tables;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/** Pop Server List. Made up of PopServer Name, City, Country, Country Code,
 * Latitude, Longitude */
public class PopTable extends TableDefinition {

	@Override
	public String getTableName() {
		return "pop_table";
	}

	@Override
	public void create(SqlDatabase database) {
		StringBuilder statement = new StringBuilder();

		statement.append(appendColumn(statement, "pop_table_name",
				join("TEXT", "PRIMARY KEY")));
		statement.append(appendColumn(statement, "pop_table_city", "TEXT"));
		statement.append(appendColumn(statement, "pop_table_country", "TEXT"));
		statement.append(appendColumn(statement, "pop_table_country_code",
				"TEXT"));
		statement.append(appendColumn(statement, "pop_table_lat", "INTEGER"));
		statement.append(appendColumn(statement, "pop_table_lng", "INTEGER"));

		// The table must exist before the two indexes below, which name it through getTableName().
		createTable(database, getTableName(), statement.toString());
		createIndex(database, "pop_table_city_index", getTableName(),
				"pop_table_city");
		createIndex(database, "pop_table_country_index", getTableName(),
				"pop_table_country");

	}
}
