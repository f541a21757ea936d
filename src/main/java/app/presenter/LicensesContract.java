/*
 * Declares a presenter for the licenses screen with hooks for selection, refresh, auth errors and
 * connection, plus static helpers that attach, detach and release a view by delegating to
 * Presenter's helpers.
 */
package app.presenter;

import presenter.Presenter;

public interface LicensesContract<V> extends Presenter<V> {

    void onItemSelected();
    void handleAuthError();
    void onRefresh();
    void disconnect();
    void onConnectRequested();

    abstract class ContractHelpers {
        public static void attachView(LicensesContract helper, ConnectionView connectionView) {
            Presenter.PresenterHelpers.assignValue(helper, connectionView);
        }

        public static void detachView(LicensesContract helper) {
            Presenter.PresenterHelpers.clearIfPresent(helper);
        }

        public static void releaseView(LicensesContract helper) {
            Presenter.PresenterHelpers.resetValue(helper);
        }
    }
}
