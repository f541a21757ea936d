package serverlist;

/**
 * The two lists of the Servers tab.
 */
public enum ServerTab {
    CountryList,
    CityList
}
