/*
 * Two sort directions whose space-padded labels SortPop passes as the second QueryArgument value.
 */
package app.sort;

public enum SortOrder {
    ASC(" ASC "),
    DESC(" DESC ");

    private final static kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    SortOrder(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

}
