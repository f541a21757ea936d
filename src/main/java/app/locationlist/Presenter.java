/*
 * Maps the MVP base's view hooks onto this presenter's own view calls. setFallback reaches
 * attachView, getValue reaches getView and setValue reaches setView, while clearValue and close
 * both end with the view dropped. DefaultImpls holds static bodies an implementation can delegate
 * to; its attachView only stores the view.
 */
package app.locationlist;

import app.serverlist.ServerCityRow;
import app.serverlist.ServerCountryRow;
import app.serverlist.ServerPlaceholderRow;
import app.serverlist.ServerRow;

import java.util.List;

import serverlist.ServerTab;

/**
 * The Servers tab's presenter. Its view calls (attachView, getView, setView, dispose) stand for the
 * MVP base's (setFallback, getValue, setValue, clearValue, close) that the fragment base calls.
 */
public interface Presenter extends presenter.Presenter<LocationListView> {
    void attachView(LocationListView view);

    LocationListView getView();

    void setView(LocationListView view);

    void dispose();

    void onResume();

    void selectTab(ServerTab serverTab);

    void showLocations();

    void search(String query);

    void setItemList(List itemList);

    void connectFastest(ServerPlaceholderRow row);

    void connectFastestCountry(ServerCountryRow row);

    void connectCity(ServerCityRow row);

    void connectItem(ServerRow row);

    void disconnect();

    void disconnectAndClose();

    @Override
    default void setFallback(LocationListView view) {
        attachView(view);
    }

    @Override
    default LocationListView getValue() {
        return getView();
    }

    @Override
    default void setValue(LocationListView view) {
        setView(view);
    }

    /**
     * Goes to setView(null) directly rather than through dispose, so any other work an
     * implementation puts in dispose does not run on this path.
     */
    @Override
    default void clearValue() {
        setView(null);
    }

    @Override
    default void close() {
        dispose();
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void attachView(Presenter presenter, LocationListView view) {
            presenter.setView(view);
        }

        public static void dispose(Presenter presenter) {
            presenter.setView(null);
        }

        /**
         * Does nothing, so an implementation that delegates its onResume here gets no resume
         * behaviour.
         */
        public static void onResume(Presenter presenter) {
        }
    }
}
