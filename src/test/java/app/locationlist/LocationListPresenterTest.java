/*
 * Runs LocationListPresenter on a stubbed server list holding two cities named Paris in different
 * countries, with a saved connection request for Paris, France. It checks which rows are marked
 * selected and how countries and cities are grouped. Answering.with supplies interface stubs that
 * return fixed Rx sources, and a dynamic proxy stands in for the view and records each showItems
 * call. IO work runs on the trampoline scheduler, so after the main looper idles the recorded
 * lists are complete; the After method restores the Rx schedulers.
 */
package app.locationlist;

import static org.junit.Assert.assertEquals;

import app.Answering;
import app.location.CityLocation;
import app.serverlist.ServerCityRow;
import app.serverlist.ServerCountryRow;
import app.serverlist.ServerRow;
import app.servers.ServerRepository;
import app.settings.SettingsStore;

import com.velvivia.consumervpn.domain.model.Settings;

import connection.ConnectionEventBus;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import serverlist.ServerTab;

import settings.ServerSettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class LocationListPresenterTest {
    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void savedCityIsTheOneSelectedRow() {
        // Running IO work on the calling thread makes the presenter's loads finish synchronously,
        // so only main-thread deliveries are left for idleMainLooper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CityLocation paris = new CityLocation("Paris", "France", "FR");
        ServerRepository servers = Answering.with(ServerRepository.class, "observeServers", Maybe.just(Arrays.asList(
                new CityLocation("Lyon", "France", "FR"), paris, new CityLocation("Paris", "Texas", "US"))));
        // The saved city is a separate CityLocation with the same fields as paris, so the selected
        // row can only match paris by value, not by identity.
        ServerSettingsRepository settings = Answering.with(ServerSettingsRepository.class, "observeSettings",
                Single.just(new Settings.ConnectionRequest(new CityLocation("Paris", "France", "FR"))));
        // The third constructor argument is passed as null and is not used on the paths these
        // calls take.
        LocationListPresenter presenter = new LocationListPresenter(servers, settings, null, new ConnectionEventBus(),
                new SettingsStore());
        List<List<ServerRow>> shown = new ArrayList<>();
        // The proxy answers every view method with null and records only showItems.
        presenter.setFallback((LocationListView) Proxy.newProxyInstance(LocationListView.class.getClassLoader(),
                new Class<?>[]{LocationListView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showItems")) {
                        // Each showItems call adds two entries: a copy of its first list, which is
                        // the countries tab, and its second list as passed. So shown.get(0) and
                        // get(1) come from the first call, and get(2) from the next one.
                        shown.add(new ArrayList<>((List<ServerRow>) args[0]));
                        shown.add((List<ServerRow>) args[1]);
                    }
                    return null;
                }));

        presenter.selectTab(null);
        ShadowLooper.idleMainLooper();
        // The selected rows are searched in the full list from the first call, so countries and
        // cities are both candidates.
        List<ServerRow> all = shown.get(1);
        List<ServerRow> selected = new ArrayList<>();
        for (ServerRow row : all) {
            if (row.isSelected()) {
                selected.add(row);
            }
        }
        // The same city name in another country is not the saved city.
        assertEquals(List.of(new ServerCityRow(true, false, paris)), selected);
        // The countries tab: the fastest row, then France with its two cities and the US with one.
        List<ServerRow> countries = shown.get(0);
        assertEquals(3, countries.size());
        assertEquals(2, ((ServerCountryRow) countries.get(1)).getCityCount());
        assertEquals(1, ((ServerCountryRow) countries.get(2)).getCityCount());

        presenter.selectTab(ServerTab.CityList);
        ShadowLooper.idleMainLooper();
        // The city tab's first list has four rows: the fastest row plus Lyon, Paris, France and
        // Paris, Texas.
        assertEquals(4, shown.get(2).size());
    }
}
