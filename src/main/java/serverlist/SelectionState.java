package serverlist;

/**
 * Which list the Servers tab shows; the countries until the user picks the cities.
 */
public final class SelectionState {
    private ServerTab tab = ServerTab.CountryList;

    public ServerTab getTab() {
        return this.tab;
    }

    public void setTab(ServerTab tab) {
        this.tab = tab;
    }
}
