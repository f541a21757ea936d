/*
 * Signals that a query cursor held no rows when emission began.
 */
package app.database;

public final class EmptyCursorException extends RuntimeException {
    public EmptyCursorException() {
        super("Cursor has no items");
    }
}
