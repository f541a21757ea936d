/*
 * Drives the Servers tab of Home in Robolectric after logging alice in through the login screen.
 * It reads the RecyclerView's row titles to check the country list, the city list, search
 * filtering, and tapping a city twice. Setup waits until the database holds Toronto, so the list
 * has data before any tab is shown. The helpers read only the list's currently attached children,
 * so the tests wait for the rows to change before asserting.
 */
package app.locationlist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.StandInEngines;

import com.google.android.material.tabs.TabLayout;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.Screens;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Servers tab of Home, logged in as alice against the stand-in API server and engines. Home
 * loads the API's server list (Stockholm, Gothenburg and Toronto) into the database when it starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class LocationListFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in openHome and shared by the helpers; each test gets a new activity.
     */
    private HomeActivity home;

    @Before
    public void openHome() {
        StandInEngines.grantAndBind(app);
        Screens.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "alice@example.com", "alice-pass");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for Toronto's row in pop_table keeps the tests from reading the list before the
        // API's servers are stored.
        Screens.idleUntil(() -> databaseHas("Toronto"));
    }

    private boolean databaseHas(String city) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("vpnsdk_db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY)) {
            // The cursor's count tells whether any PoP row has this city.
            return db.rawQuery("SELECT 1 FROM pop_table WHERE pop_table_city = ?", new String[]{city}).getCount() > 0;
        } catch (RuntimeException e) {
            // Any RuntimeException, such as a missing database file or a pop_table not created
            // yet, counts as not loaded, so idleUntil keeps waiting.
            return false;
        }
    }

    /** The rows the list shows, each row's title, once they differ from the given ones. */
    private List<String> rowsOtherThan(List<String> before) {
        // The wait is for a change, not for a count, so callers pass the previous titles; passing
        // List.of() waits for the first non-empty list.
        Screens.idleUntil(() -> !rows(home).equals(before));
        return rows(home);
    }

    /** Each row's title, of the rows the Servers tab's list shows. */
    private static List<String> rows(Activity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        // Only children currently laid out are read. The class's h800dp screen height gives these
        // short lists room to lay out every row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row that is itself a TextView is read directly; any other row is read through its
            // card_title view.
            titles.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.card_title))).getText().toString());
        }
        return titles;
    }

    /** The row with this title, or null. */
    public static View row(Activity home, String title) {
        // A missing title gives indexOf -1, and ViewGroup.getChildAt returns null for an index out
        // of range, which is where the null result comes from.
        return ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(rows(home).indexOf(title));
    }

    private String subtitle(String title) {
        // Fails with NullPointerException if no row has this title.
        return ((TextView) row(home, title).findViewById(R.id.card_subtitle)).getText().toString();
    }

    private void tap(String title) {
        row(home, title).performClick();
    }

    @Test
    public void listsTheCountriesAndCitiesOfTheDatabaseAndSearchNarrowsThem() {
        Screens.showTab(home, R.id.tab_servers);
        List<String> countries = rowsOtherThan(List.of());
        // The fastest-location row comes first, followed by the countries. Canada's subtitle
        // counts Toronto, and Sweden's counts Stockholm and Gothenburg.
        assertEquals(List.of("Fastest location", "Canada", "Sweden"), countries);
        assertEquals(List.of("1 city", "2 cities"), List.of(subtitle("Canada"), subtitle("Sweden")));

        ((TabLayout) home.findViewById(R.id.server_tabs)).getTabAt(1).select();
        List<String> cities = rowsOtherThan(countries);
        assertEquals(List.of("Fastest location", "Toronto", "Gothenburg", "Stockholm"), cities);

        ((EditText) home.findViewById(R.id.server_search)).setText("sto");
        assertEquals(List.of("Stockholm"), rowsOtherThan(cities));
    }

    @Test
    public void connectsToACityThenTellsItIsConnectedThereAlready() {
        Screens.showTab(home, R.id.tab_servers);
        // The tabs filter the loaded rows, so the first load comes first
        rowsOtherThan(List.of());
        ((TabLayout) home.findViewById(R.id.server_tabs)).getTabAt(1).select();
        // Switching tabs reloads the rows, so the test waits for Toronto to be present before
        // tapping it.
        Screens.idleUntil(() -> rows(home).contains("Toronto"));
        tap("Toronto");
        StandInEngines.awaitConnected(home);
        assertEquals("Connected to Toronto, Canada", ((TextView) home.findViewById(R.id.connection_location)).getText().toString());

        Screens.showTab(home, R.id.tab_servers);
        // Returning to the Servers tab rebuilds the list, so the test again waits for Toronto
        // before tapping.
        Screens.idleUntil(() -> rows(home).contains("Toronto"));
        tap("Toronto");
        // The second tap on the city already connected yields a Material snackbar, and the test
        // waits for its text view to appear.
        StandInEngines.runUntil(app, () -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Already connected to Toronto, Canada",
                ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
