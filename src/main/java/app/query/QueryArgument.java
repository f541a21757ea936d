package app.query;

/**
 * One ORDER BY term: a column and its direction (" ASC ", " DESC " or "" for the default).
 */
public class QueryArgument {
    private final String column;
    private final String direction;

    public QueryArgument(String column, String direction) {
        this.column = column;
        this.direction = direction;
    }

    public String column() {
        return column;
    }

    public String direction() {
        return direction;
    }
}
