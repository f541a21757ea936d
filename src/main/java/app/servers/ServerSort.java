package app.servers;

import cd.EnumEntries;
import cd.EnumEntriesKt;

public enum ServerSort {
    CountrySort,
    CitySort;

    /**
     * Built once from values(), so entries follow declaration order: CountrySort, then CitySort.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.a(values());
}
