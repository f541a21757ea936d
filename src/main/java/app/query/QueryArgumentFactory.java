package app.query;

public abstract class QueryArgumentFactory {
    /** Orders by the column in SQLite's default (ascending) direction. */
    public static QueryArgument field(String column) {
        return new QueryArgument(column, "");
    }
}
