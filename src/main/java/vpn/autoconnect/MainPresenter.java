/*
 * Presenter contract for the main screen over a MainView: three view lifecycle hooks plus
 * connect(). PresenterDefaults holds static helpers that implementations delegate to, all going
 * through Presenter.PresenterHelpers: attach assigns the view, create resets the value and destroy
 * clears it when present.
 */
package vpn.autoconnect;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

public interface MainPresenter extends Presenter<MainView> {
    void onViewResumed();

    void onViewPaused();

    void onViewStopped();

    void connect();

    public abstract class PresenterDefaults {
        public static void attachView(MainPresenter mainPresenter, MainView view) {
            // A null view fails here before anything is assigned.
            Intrinsics.checkNotNullParameter(view, "view");
            Presenter.PresenterHelpers.assignValue(mainPresenter, view);
        }

        public static void onDestroy(MainPresenter mainPresenter) {
            Presenter.PresenterHelpers.clearIfPresent(mainPresenter);
        }

        public static void onCreate(MainPresenter mainPresenter) {
            Presenter.PresenterHelpers.resetValue(mainPresenter);
        }
    }
}
