/*
 * Drives the server location picker. It loads the saved selection and the server locations once,
 * builds flat rows, and filters them either as countries or as a city search before handing them
 * to the view. Connect actions first save the chosen location through the settings repository,
 * then read the VPN connection state to choose between selecting the row and reporting it as
 * already connected. List jobs share currentSubscription and saves share locationSaveSubscription,
 * so each new job cancels the previous one of its kind. All subscriptions also sit in disposables.
 * The filters depend on addServers having filled items, countryItems and serversByCountry.
 */
package app.locationlist;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.velvivia.consumervpn.domain.model.ServerLocation;
import com.velvivia.consumervpn.domain.model.Settings;

import connection.ConnectionEvent;
import connection.ConnectionEventBus;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.location.CityLocation;
import app.location.CountryServerLocation;
import app.location.EmptyServerLocation;

import kotlin.text.StringsKt;

import util.RxExtensions;
import app.settings.SettingsStore;

import serverlist.SelectionState;
import app.serverlist.ServerCityRow;
import app.serverlist.ServerCountryRow;
import app.serverlist.ServerPlaceholderRow;
import app.serverlist.ServerRow;
import serverlist.ServerTab;

import app.servers.ServerRepository;

import settings.ServerSettingsRepository;

import kotlin.NotImplementedError;
import kotlin.Pair;

import vpn.connection.VpnConnection;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.collections.MapsKt;

/**
 * Presenter for the server location list. items holds every row built on the first load, with the
 * fastest row always at index 0. countryItems holds the country rows in load order.
 * serversByCountry maps a country code to its city rows. visibleItems is the filtered subset
 * handed to the view.
 */
public final class LocationListPresenter implements Presenter {
    /**
     * Null until setView or attachView sets it; each view call below null-checks it first.
     */
    private LocationListView view;
    private final ServerRepository serversService;
    private final ServerSettingsRepository settingsService;
    private final VpnConnection vpnService;
    private final ConnectionEventBus connectionEventBus;
    /**
     * Only used as the argument to the RxExtensions scheduler helpers.
     */
    private final SettingsStore schedulerProvider;
    /**
     * Every subscription started here is added, so dispose() cancels all of them; RxJava disposes
     * anything added after that at once.
     */
    private final CompositeDisposable disposables;
    private final ArrayList<ServerRow> items;
    private final ArrayList<ServerRow> visibleItems;
    private final ArrayList<ServerCountryRow> countryItems;
    private final HashMap<String, ArrayList<ServerCityRow>> serversByCountry;
    /**
     * Holds the current tab, which selectTab changes and search reads to pick the filter.
     */
    private final SelectionState selectionState;
    /**
     * currentSubscription tracks the running list job (load, refresh or filter), and
     * locationSaveSubscription tracks the latest location-save request. Each is replaced when a new job
     * of its kind starts.
     */
    private Disposable currentSubscription;
    private Disposable locationSaveSubscription;

    @Override
    public void attachView(LocationListView uiInterface) {
        Presenter.DefaultImpls.attachView(this, uiInterface);
    }

    @Override
    public LocationListView getView() {
        return this.view;
    }

    @Override
    public void connectCity(final ServerCityRow row) {
        disposeLocationSaveSubscription();
        Single connectionObservable = this.settingsService.selectServer(new CityLocation(row.getLocation().getCityName(), row.getLocation().getCountryName(), row.getLocation().getCountryCode())).andThen(this.vpnService.observeIsConnected());
        Single scheduledObservable = RxExtensions.applySingleSchedulers(connectionObservable, this.schedulerProvider);
        Consumer subscriber = connected -> applyConnection(row, (Boolean) connected);
        Disposable subscribe = scheduledObservable.subscribe(subscriber, e -> ConnectCityErrorLogger.INSTANCE.invoke(e));
        // Kept both in disposables and as the latest save, so the next connect call can cancel it.
        this.disposables.add(subscribe);
        this.locationSaveSubscription = subscribe;
    }

    @Override
    public void connectItem(final ServerRow currentItem) {
        Single connectionObservable = RxExtensions.applySingleSchedulers(this.vpnService.observeIsConnected(), this.schedulerProvider);
        Consumer subscriber = connected -> applyConnection(currentItem, (Boolean) connected);
        this.disposables.add(connectionObservable.subscribe(subscriber, e -> ConnectItemErrorLogger.INSTANCE.invoke(e)));
    }

    private final void disposeLocationSaveSubscription() {
        // The field starts as Disposables.disposed() and is later set only to subscribe results,
        // so it is never null here.
        if (RxExtensions.isActive(this.locationSaveSubscription)) {
            this.locationSaveSubscription.dispose();
        }
    }

    private final void disposeCurrentSubscription() {
        if (RxExtensions.isActive(this.currentSubscription)) {
            this.currentSubscription.dispose();
        }
    }

    /**
     * When not connected, the row is selected straight away. When connected, it is compared with
     * the connected server through ConnectedServerFilter.
     */
    private final void applyConnection(final ServerRow currentItem, boolean connected) {
        if (!connected) {
            LocationListView view = getView();
            if (view != null) {
                view.onLocationSelected(currentItem);
            }
            return;
        }
        // Already connected: only hand the item on when it differs from the connected server's location.
        CompositeDisposable compositeDisposable = this.disposables;
        Single connectedServer = this.vpnService.observeConnectedServer();
        final Function1 filter = new ConnectedServerFilter(currentItem);
        // flatMap hands the connected server to the filter, which returns a Single telling whether
        // the locations differ.
        Single differentLocation = connectedServer.flatMap(server -> (SingleSource) filter.invoke(server));
        Single scheduledObservable = RxExtensions.applySingleSchedulers(differentLocation, this.schedulerProvider);
        Consumer subscriber = different -> {
            if ((Boolean) different) {
                LocationListView view2 = getView();
                if (view2 != null) {
                    view2.onLocationSelected(currentItem);
                }
                return;
            }
            // Same location: the view is told it is already connected. Only country and city rows
            // carry a location here; any other row type throws NotImplementedError.
            ServerLocation serverLocation;
            if (currentItem instanceof ServerCountryRow) {
                serverLocation = ((ServerCountryRow) currentItem).getLocation();
            } else if (currentItem instanceof ServerCityRow) {
                serverLocation = ((ServerCityRow) currentItem).getLocation();
            } else {
                throw new NotImplementedError();
            }
            LocationListView view3 = getView();
            if (view3 != null) {
                view3.onAlreadyConnected(serverLocation);
            }
        };
        compositeDisposable.add(scheduledObservable.subscribe(subscriber, e -> ApplyConnectionErrorLogger.INSTANCE.invoke(e)));
    }

    @Override
    public void disconnect() {
        CompositeDisposable compositeDisposable = this.disposables;
        // onErrorComplete turns a disconnect failure into normal completion, so the empty action
        // runs in that case too.
        Completable disconnectTask = this.vpnService.disconnect().onErrorComplete();
        Action action = () -> {
        };
        compositeDisposable.add(disconnectTask.subscribe(action, e -> DisconnectErrorLogger.INSTANCE.invoke(e)));
    }

    @Override
    public void dispose() {
        // Cancels every load, filter, save and connection check in one step, including the two
        // tracked subscriptions.
        this.disposables.dispose();
        Presenter.DefaultImpls.dispose(this);
    }

    @Override
    public void onResume() {
        Presenter.DefaultImpls.onResume(this);
    }

    @Override
    public void selectTab(ServerTab serverTab) {
        // A non-null tab that differs from the current one switches tabs and shows that tab's
        // unfiltered list, passing no selected item.
        if (serverTab != null && serverTab != this.selectionState.getTab()) {
            this.selectionState.setTab(serverTab);
            this.visibleItems.clear();
            if (this.selectionState.getTab() == ServerTab.CountryList) {
                filterCountries(null);
                return;
            } else {
                searchServers(null);
                return;
            }
        }
        // A null or unchanged tab instead reloads the current tab, which passes the saved
        // selection to the view.
        if (this.selectionState.getTab() == ServerTab.CountryList) {
            subscribeCountryList();
        } else {
            subscribeSettingsServers();
        }
    }

    @Override
    public void showLocations() {
        LocationListView view = this.view;
        if (view != null) {
            view.showSelectionState(this.selectionState);
        }
    }

    @Override
    public void connectFastest(final ServerPlaceholderRow itemFastest) {
        // Saves an EmptyServerLocation and, once it is saved, selects the fastest row without
        // checking the connection state, unlike the city and country paths.
        disposeLocationSaveSubscription();
        Completable saveTask = RxExtensions.applyCompletableSchedulers(this.settingsService.selectServer(new EmptyServerLocation()), this.schedulerProvider);
        Action action = () -> {
            LocationListView view = getView();
            if (view != null) {
                view.onLocationSelected(itemFastest);
            }
        };
        Disposable subscribe = saveTask.subscribe(action, e -> ConnectFastestErrorLogger.INSTANCE.invoke(e));
        this.disposables.add(subscribe);
        this.locationSaveSubscription = subscribe;
    }

    @Override
    public void search(String query) {
        // On the country tab the query filters country names; on any other tab it searches city
        // names.
        if (this.selectionState.getTab() == ServerTab.CountryList) {
            filterCountries(query);
        } else {
            searchServers(query);
        }
    }

    @Override
    public void setView(LocationListView locationListView) {
        this.view = locationListView;
    }

    @Override
    public void setItemList(List itemList) {
        // The visibleItems list object is kept; only its contents are replaced.
        this.visibleItems.clear();
        this.visibleItems.addAll(itemList);
    }

    @Override
    public void start() {
        LocationListView view = this.view;
        if (view != null) {
            view.showLoading(true);
        }
    }

    @Override
    public void connectFastestCountry(final ServerCountryRow row) {
        disposeLocationSaveSubscription();
        Single connectionObservable = this.settingsService.selectServer(new CountryServerLocation(row.getLocation().getCountryName(), row.getLocation().getCountryCode())).andThen(this.vpnService.observeIsConnected());
        Single scheduledObservable = RxExtensions.applySingleSchedulers(connectionObservable, this.schedulerProvider);
        Consumer subscriber = connected -> applyConnection(row, (Boolean) connected);
        Disposable subscribe = scheduledObservable.subscribe(subscriber, e -> ConnectFastestCountryErrorLogger.INSTANCE.invoke(e));
        this.disposables.add(subscribe);
        this.locationSaveSubscription = subscribe;
    }

    @Override
    public void disconnectAndClose() {
        CompositeDisposable compositeDisposable = this.disposables;
        // Because of onErrorComplete, the Close event is posted even when the disconnect fails.
        Completable disconnectTask = this.vpnService.disconnect().onErrorComplete();
        Completable scheduledTask = RxExtensions.applyCompletableSchedulers(disconnectTask, this.schedulerProvider);
        Action action = () -> this.connectionEventBus.post(ConnectionEvent.Close.INSTANCE);
        compositeDisposable.add(scheduledTask.subscribe(action, e -> DisconnectAndCloseErrorLogger.INSTANCE.invoke(e)));
    }

    private final void searchServers(final String str) {
        // Trims the query, for example "  par " becomes "par"; a null query stays null and means
        // the full list.
        String newStr = str != null ? StringsKt.trim((CharSequence) str).toString() : null;
        // Cancels the previous filter or load, so only the latest query updates visibleItems.
        disposeCurrentSubscription();
        // defer postpones applySearchFilter until subscription, and both scheduler calls use the
        // main thread, so visibleItems is changed there.
        Completable searchCompletable = Completable.defer(() -> {
            applySearchFilter(newStr);
            return Completable.complete();
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Action action = () -> {
            LocationListView view = getView();
            if (view != null) {
                // Passes a null selected item and false as the last flag; the country-list load
                // paths pass true.
                view.showItems(this.visibleItems, this.items, this.serversByCountry, this.selectionState, null, false);
            }
        };
        Disposable subscribe = searchCompletable.subscribe(action, e -> SearchServersErrorLogger.INSTANCE.invoke(e));
        this.disposables.add(subscribe);
        this.currentSubscription = subscribe;
    }

    private final void subscribeSettingsServers() {
        // Re-reads the saved connection request, turns it into a selected row and shows the
        // existing lists with it; no rows are rebuilt.
        Single settingsObservable = RxExtensions.applySingleSchedulers(this.settingsService.observeSettings(), this.schedulerProvider);
        Consumer subscriber = request -> {
            ServerRow selectedItem = toLocationItem((Settings.ConnectionRequest) request);
            LocationListView view = getView();
            if (view != null) {
                view.showItems(this.visibleItems, this.items, this.serversByCountry, this.selectionState, selectedItem, false);
            }
        };
        Disposable subscribe = settingsObservable.subscribe(subscriber, e -> SettingsServersErrorLogger.INSTANCE.invoke(e));
        this.disposables.add(subscribe);
        this.currentSubscription = subscribe;
    }

    private final void filterCountries(final String str) {
        // Follows the same trim, cancel and deferred-run steps as searchServers, but filters
        // country rows.
        String s = str != null ? StringsKt.trim((CharSequence) str).toString() : null;
        disposeCurrentSubscription();
        Completable searchCompletable = Completable.defer(() -> {
            applyCountryFilter(s);
            return Completable.complete();
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Action action = () -> {
            LocationListView view = getView();
            if (view != null) {
                view.showItems(this.visibleItems, this.items, this.serversByCountry, this.selectionState, null, false);
            }
        };
        Disposable subscribe = searchCompletable.subscribe(action, e -> FilterCountriesErrorLogger.INSTANCE.invoke(e));
        this.disposables.add(subscribe);
        this.currentSubscription = subscribe;
    }

    private final void subscribeCountryList() {
        // Cancels the previous list job before the new one is stored.
        disposeCurrentSubscription();
        Single countryListObservable;
        Consumer subscriber;
        Consumer errorSubscriber;
        // items is empty only until addServers has run, so this chooses between a full load and a
        // settings-only refresh.
        if (this.items.size() == 0) {
            // First load: combine the saved selection with the server locations and build the rows.
            Single selectedItemObservable = this.settingsService.observeSettings().flatMap(connectionSettings -> Single.just(toLocationItem((Settings.ConnectionRequest) connectionSettings)));
            // Converted to a Single so it can be zipped with the settings Single.
            Single locationsObservable = this.serversService.observeServers().toSingle();
            // zip waits for both sources and pairs the selected row with the location list.
            Single pairObservable = io.reactivex.rxkotlin.Singles.INSTANCE.zip(selectedItemObservable, locationsObservable);
            Single loadedObservable = pairObservable.flatMap(pairObject -> {
                Pair pair = (Pair) pairObject;
                // addServers must run before applyCountryFilter, which reads items.get(0) and
                // countryItems. If either source fails, addServers is not reached and items
                // stays empty, so the next call loads everything again.
                addServers((ServerRow) pair.getFirst(), (List) pair.getSecond());
                applyCountryFilter(null);
                // Passes the selected row on, so the subscriber shows it as selected.
                return Single.just(pair.getFirst());
            });
            countryListObservable = RxExtensions.applySingleSchedulers(loadedObservable, this.schedulerProvider);
            subscriber = selectedItem -> {
                LocationListView view = getView();
                if (view != null) {
                    view.showItems(this.visibleItems, this.items, this.serversByCountry, this.selectionState, (ServerRow) selectedItem, true);
                }
            };
            errorSubscriber = e -> CountryListErrorLogger.INSTANCE.invoke(e);
        } else {
            // Later calls reuse the built rows and only re-read the saved selection.
            countryListObservable = RxExtensions.applySingleSchedulers(this.settingsService.observeSettings(), this.schedulerProvider);
            subscriber = request -> {
                ServerRow selectedItem = toLocationItem((Settings.ConnectionRequest) request);
                LocationListView view = getView();
                if (view != null) {
                    view.showItems(this.visibleItems, this.items, this.serversByCountry, this.selectionState, selectedItem, true);
                }
            };
            errorSubscriber = e -> CountryListRefreshErrorLogger.INSTANCE.invoke(e);
        }
        Disposable subscribe = countryListObservable.subscribe(subscriber, errorSubscriber);
        this.disposables.add(subscribe);
        this.currentSubscription = subscribe;
    }

    private final void applySearchFilter(final String str) {
        // A null query, or one that StringsKt.isBlank accepts, shows the fastest row followed by every
        // city row, grouped by country in load order. Otherwise only city rows are searched, and
        // the country headers and the fastest row are left out.
        this.visibleItems.clear();
        if (str == null || StringsKt.isBlank(str)) {
            // Requires a completed first load, since items.get(0) throws IndexOutOfBoundsException
            // on an empty list.
            this.visibleItems.add(this.items.get(0));
            Iterator<ServerCountryRow> it = this.countryItems.iterator();
            while (it.hasNext()) {
                // getValue throws for a missing key, but addServers puts an entry for each country
                // before adding its header row.
                this.visibleItems.addAll((Collection) MapsKt.getValue(this.serversByCountry, it.next().getLocation().getCountryCode()));
            }
            return;
        }
        ArrayList<ServerCityRow> arrayList = new ArrayList<>();
        Iterator<ServerRow> it2 = this.items.iterator();
        while (it2.hasNext()) {
            ServerRow next = it2.next();
            // Keeps city rows whose name contains the query, ignoring case; for example, "an"
            // keeps both Milan and Antwerp.
            if (next instanceof ServerCityRow && StringsKt.contains(((ServerCityRow) next).getLocation().getCityName(), str, true)) {
                arrayList.add((ServerCityRow) next);
            }
        }
        // Collections.sort is stable, so load order is kept within the prefix and non-prefix
        // groups; with "an", Antwerp sorts before Milan.
        Collections.sort(arrayList, new Comparator<ServerCityRow>() {
            @Override
            public int compare(ServerCityRow first, ServerCityRow second) {
                return compareCities(str, first, second);
            }
        });
        this.visibleItems.addAll(arrayList);
    }

    private static int compareCities(String str, ServerCityRow serverCityRow, ServerCityRow serverCityRow2) {
        // Rows whose city name passes StringsKt.startsWith with the query go first. Two passing rows, or
        // two failing rows, compare equal, which keeps the comparator consistent.
        boolean cityStartsWith1 = StringsKt.startsWith(serverCityRow.getLocation().getCityName(), str, true);
        boolean cityStartsWith2 = StringsKt.startsWith(serverCityRow2.getLocation().getCityName(), str, true);
        if (cityStartsWith1 && !cityStartsWith2) {
            return -1;
        }
        if (cityStartsWith2 && !cityStartsWith1) {
            return 1;
        }
        return 0;
    }

    private final void applyCountryFilter(final String str) {
        // Every country row is collapsed in both branches below, so each new filter shows the
        // headers closed.
        this.visibleItems.clear();
        if (str == null || StringsKt.isBlank(str)) {
            Iterator<ServerCountryRow> it = this.countryItems.iterator();
            while (it.hasNext()) {
                it.next().setExpanded(false);
            }
            // Blank query: the fastest row, then all country headers in load order, without their
            // cities.
            this.visibleItems.add(this.items.get(0));
            this.visibleItems.addAll(this.countryItems);
            return;
        }
        ArrayList<ServerCountryRow> arrayList = new ArrayList<>();
        Iterator<ServerCountryRow> it2 = this.countryItems.iterator();
        while (it2.hasNext()) {
            ServerCountryRow next = it2.next();
            next.setExpanded(false);
            // Case-insensitive substring test on the country name; the fastest row is left out of
            // filtered results.
            if (StringsKt.contains(next.getLocation().getCountryName(), str, true)) {
                arrayList.add(next);
            }
        }
        // Prefix matches sort first and the sort is stable; for example, "ger" puts Germany before
        // Niger.
        Collections.sort(arrayList, new Comparator<ServerCountryRow>() {
            @Override
            public int compare(ServerCountryRow first, ServerCountryRow second) {
                return compareCountries(str, first, second);
            }
        });
        this.visibleItems.addAll(arrayList);
    }

    /**
     * Returns -1 when only the first name starts with the query, 1 when only the second does, and
     * otherwise 0, ignoring case.
     */
    private static int compareCountries(String str, ServerCountryRow serverCountryRow, ServerCountryRow serverCountryRow2) {
        boolean countryStartsWith1 = StringsKt.startsWith(serverCountryRow.getLocation().getCountryName(), str, true);
        boolean countryStartsWith2 = StringsKt.startsWith(serverCountryRow2.getLocation().getCountryName(), str, true);
        if (countryStartsWith1 && !countryStartsWith2) {
            return -1;
        }
        if (countryStartsWith2 && !countryStartsWith1) {
            return 1;
        }
        return 0;
    }

    // Builds the rows: the fastest row first, then per country a header row followed by its city rows.
    private final void addServers(ServerRow selectedItem, List locations) {
        boolean selectionFound;
        // A fastest selection becomes row 0 itself and ends the search for a selected row.
        // Otherwise an unselected fastest row is added and later rows are checked for the
        // selection.
        if (selectedItem instanceof ServerPlaceholderRow) {
            this.items.add(selectedItem);
            selectionFound = true;
        } else {
            this.items.add(new ServerPlaceholderRow(false, false));
            selectionFound = false;
        }
        Iterator iterator = locations.iterator();
        String countryCode = "";
        while (iterator.hasNext()) {
            ServerLocation location = (ServerLocation) iterator.next();
            // Only city locations produce rows; other location kinds in the list are skipped.
            if (location instanceof CityLocation) {
                CityLocation cityLocation = (CityLocation) location;
                // A country code not yet in the map opens a new country header.
                if (!this.serversByCountry.containsKey(cityLocation.getCountryCode())) {
                    // Before the next header opens, the previous one gets its city count through
                    // countryCode, the code of the latest header. For example, Berlin/DE,
                    // Munich/DE, Paris/FR give fastest, DE, Berlin, Munich, FR, Paris, and DE's
                    // count of 2 is set when FR appears.
                    if (this.countryItems.size() > 0) {
                        ServerCountryRow lastCountry = this.countryItems.get(this.countryItems.size() - 1);
                        ArrayList<ServerCityRow> cities = this.serversByCountry.get(countryCode);
                        Integer count = cities != null ? cities.size() : null;
                        Intrinsics.checkNotNull(count);
                        lastCountry.setCityCount(count);
                    }
                    this.serversByCountry.put(cityLocation.getCountryCode(), new ArrayList<>());
                    ServerCountryRow countryRow = new ServerCountryRow(false, false, 0, new CountryServerLocation(cityLocation.getCountryName(), cityLocation.getCountryCode()));
                    countryCode = countryRow.getLocation().getCountryCode();
                    // Marks the first header whose code matches a selected country row;
                    // selectionFound then stops any later match.
                    if (!selectionFound && selectedItem instanceof ServerCountryRow && Intrinsics.areEqual(cityLocation.getCountryCode(), ((ServerCountryRow) selectedItem).getLocation().getCountryCode())) {
                        countryRow.setSelected(true);
                        selectionFound = true;
                    }
                    this.countryItems.add(countryRow);
                    this.items.add(countryRow);
                }
                ServerCityRow cityRow = new ServerCityRow(false, false, cityLocation);
                // A selected city must match both the country code and the city name.
                if (!selectionFound && selectedItem instanceof ServerCityRow) {
                    ServerCityRow selectedCity = (ServerCityRow) selectedItem;
                    if (Intrinsics.areEqual(cityLocation.getCountryCode(), selectedCity.getLocation().getCountryCode()) && Intrinsics.areEqual(cityLocation.getCityName(), selectedCity.getLocation().getCityName())) {
                        cityRow.setSelected(true);
                        selectionFound = true;
                    }
                }
                this.items.add(cityRow);
                ArrayList<ServerCityRow> cities = this.serversByCountry.get(cityLocation.getCountryCode());
                if (cities != null) {
                    cities.add(cityRow);
                }
            }
        }
        // The last country has no following header, so its count is set after the loop; in the
        // example above, FR gets 1.
        if (this.countryItems.size() > 0) {
            ServerCountryRow lastCountry = this.countryItems.get(this.countryItems.size() - 1);
            ArrayList<ServerCityRow> cities = this.serversByCountry.get(countryCode);
            Integer count = cities != null ? cities.size() : null;
            Intrinsics.checkNotNull(count);
            lastCountry.setCityCount(count);
        }
    }

    /**
     * Maps the saved location to a row marked selected by the first argument true. A city gives a
     * city row, a country gives a country row with city count 0, and any other location gives the
     * fastest row.
     */
    private final ServerRow toLocationItem(Settings.ConnectionRequest connectionRequest) {
        ServerLocation location = connectionRequest.getLocation();
        if (location instanceof CityLocation) {
            return new ServerCityRow(true, false, (CityLocation) location);
        }
        return location instanceof CountryServerLocation ? new ServerCountryRow(true, false, 0, (CountryServerLocation) location) : new ServerPlaceholderRow(true, false);
    }

    /**
     * items, countryItems and serversByCountry start empty and are filled only by addServers
     * during the first country list load.
     */
    public LocationListPresenter(ServerRepository serversService, ServerSettingsRepository settingsService, VpnConnection vpnService, ConnectionEventBus connectionEventBus, SettingsStore schedulerProvider) {
        this.serversService = serversService;
        this.settingsService = settingsService;
        this.vpnService = vpnService;
        this.connectionEventBus = connectionEventBus;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.items = new ArrayList<>();
        this.visibleItems = new ArrayList<>();
        this.countryItems = new ArrayList<>();
        this.serversByCountry = new HashMap<>();
        this.selectionState = new SelectionState();
        // Both subscriptions start as Disposables.disposed() rather than null, because the dispose helpers
        // check them with RxExtensions.isActive before any job has been stored.
        Disposable disposed = Disposables.disposed();
        this.currentSubscription = disposed;
        Disposable disposed2 = Disposables.disposed();
        this.locationSaveSubscription = disposed2;
    }
}
