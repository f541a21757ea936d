/*
 * Shows the Servers tab: a list with a Countries/Cities tab bar and a search field, all driven by
 * the Presenter it reaches through MvpFragment. Input flows one way: tab changes, search text and
 * row taps go to presenter methods. The presenter answers through the LocationListView callbacks.
 * Injection must happen in onAttach before any view is built, and the views made in onCreateView
 * are used by the later callbacks.
 */
package app.locationlist;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.di.component.ComponentManager;
import app.location.CityLocation;
import app.location.CountryServerLocation;
import app.mvp.MvpFragment;
import app.serverlist.ServerCityRow;
import app.serverlist.ServerCountryRow;
import app.serverlist.ServerListAdapter;
import app.serverlist.ServerPlaceholderRow;
import app.serverlist.ServerRow;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.domain.model.ServerLocation;

import java.util.List;
import java.util.Map;

import navigation.FeatureNavigator;

import resources.IdResource;

import serverlist.SelectionState;
import serverlist.ServerTab;

import viewbinding.ListProgressBinding;

/**
 * The Servers tab: the country and city lists, the search, and a tap on a row to connect there.
 */
public final class LocationListFragment extends MvpFragment<Presenter> implements LocationListView {
    public FeatureNavigator featureNavigator;
    private ListProgressBinding list;
    private TabLayout tabs;
    private ServerListAdapter adapter;
    /**
     * Key of the last selected row, kept across showItems calls so that a refresh carrying no
     * selection keeps the old one; it is 0 until a selection arrives.
     */
    private int selectedKey;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach and before onCreateView; the host must be an
        // AppCompatActivity, or the cast throws ClassCastException.
        ComponentManager.INSTANCE.buildActivityComponent((AppCompatActivity) requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.servers_tab, container, false);
        list = ListProgressBinding.bind(root.findViewById(R.id.server_list));
        // Every row tap goes through connect, which picks the presenter call by row type.
        adapter = new ServerListAdapter((view, position, row) -> connect(row));
        list.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.recyclerView.setAdapter(adapter);
        tabs = root.findViewById(R.id.server_tabs);
        // Tab positions map to ServerTab by ordinal both ways (in onTabSelected and in
        // showSelectionState), so Countries must stay at 0 and Cities at 1 to match the enum's
        // order.
        tabs.addTab(tabs.newTab().setText(R.string.servers_tab_countries));
        tabs.addTab(tabs.newTab().setText(R.string.servers_tab_cities));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter().selectTab(ServerTab.values()[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        EditText search = root.findViewById(R.id.server_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text goes to the presenter on every edit, including an empty string
                // once the field is cleared.
                presenter().search(s.toString());
            }
        });
        return root;
    }

    private Presenter presenter() {
        return (Presenter) getPresenter();
    }

    @Override
    public void ensurePresenter() {
        presenter().setFallback(this);
    }

    /**
     * After the base class has started the presenter: the tab it keeps, then that tab's list.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter().showLocations();
        presenter().selectTab(null);
    }

    private void connect(ServerRow row) {
        if (row instanceof ServerCityRow) {
            presenter().connectCity((ServerCityRow) row);
        } else if (row instanceof ServerCountryRow) {
            presenter().connectFastestCountry((ServerCountryRow) row);
        } else {
            // Any row that is neither a city row nor a country row is cast to
            // ServerPlaceholderRow, so a new row type must be handled above or this cast throws.
            presenter().connectFastest((ServerPlaceholderRow) row);
        }
    }

    @Override
    public void showLoading(boolean loading) {
        list.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showItems(List<ServerRow> visible, List<ServerRow> all, Map<String, ? extends List<ServerCityRow>> byCountry,
            SelectionState selectionState, ServerRow selected, boolean firstLoad) {
        if (selected != null) {
            selectedKey = selected.key();
        }
        // Marks every row, not only the visible ones, so the selection survives when a search
        // filters the list; for example, with selectedKey 7, only rows whose key is 7 come out
        // selected.
        for (ServerRow row : all) {
            row.setSelected(row.key() == selectedKey);
        }
        // Only the filtered rows go to the adapter, and the progress bar is hidden once they are
        // set.
        adapter.setRows(visible);
        showLoading(false);
    }

    /**
     * The new location is saved: the connection starts over there, on the Connection tab.
     */
    @Override
    public void onLocationSelected(ServerRow row) {
        presenter().disconnectAndClose();
        BottomNavigationView navigation = requireActivity().findViewById(IdResource.bottom_navigation);
        // The bottom bar lives in the host activity and may be absent, in which case the switch to
        // the Connection tab is skipped.
        if (navigation != null) {
            navigation.setSelectedItemId(R.id.tab_connection);
        }
    }

    @Override
    public void onAlreadyConnected(ServerLocation location) {
        // City locations read as city plus country through a string resource; anything else is
        // cast to CountryServerLocation, which throws for other ServerLocation types.
        String name = location instanceof CityLocation
                ? getString(R.string.connection_city_country, ((CityLocation) location).getCityName(),
                        ((CityLocation) location).getCountryName())
                : ((CountryServerLocation) location).getCountryName();
        Snackbar.make(requireView(), getString(R.string.servers_already_connected, name), Snackbar.LENGTH_LONG)
                .setAction(R.string.connection_disconnect, v -> presenter().disconnect())
                .show();
    }

    @Override
    public void showSelectionState(SelectionState selectionState) {
        TabLayout.Tab tab = tabs.getTabAt(selectionState.getTab().ordinal());
        // tab.select() fires onTabSelected, which reports the tab back to the presenter; the check
        // skips that when the right tab already shows.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
