/*
 * Two server sort orders, by country or by city, with ENTRIES built from values().
 */
package app.servers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServerSort {
    CountrySort,
    CitySort;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
