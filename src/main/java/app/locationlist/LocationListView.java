package app.locationlist;

import app.serverlist.ServerRow;
import app.serverlist.ServerCityRow;

import com.velvivia.consumervpn.domain.model.ServerLocation;

import java.util.List;
import java.util.Map;

import serverlist.SelectionState;

/**
 * Screen contract of the Servers tab, driven by LocationListPresenter.
 */
public interface LocationListView {
    void showLoading(boolean loading);

    /**
     * visible is the list to show; all holds every row, byCountry the city rows of each country
     * code. selected is the saved selection when it was read again (else null); firstLoad is true
     * for the country list's loads.
     */
    void showItems(List<ServerRow> visible, List<ServerRow> all, Map<String, ? extends List<ServerCityRow>> byCountry,
            SelectionState selectionState, ServerRow selected, boolean firstLoad);

    void onLocationSelected(ServerRow row);

    void onAlreadyConnected(ServerLocation location);

    void showSelectionState(SelectionState selectionState);
}
