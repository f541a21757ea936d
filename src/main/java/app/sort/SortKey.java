/*
 * Three sort columns, each with a label string that SortPop passes as the first QueryArgument
 * value.
 */
package app.sort;

public enum SortKey {
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("pop_table_name");

    private final static kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    SortKey(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

}
