package about;

import app.mvp.MvpView;

/**
 * The About screen: the app's name and version, and the way into the open-source licences.
 */
public interface AboutContract {
    interface View extends MvpView {
        void showVersion(String versionName, int versionCode);

        void openLicenses();
    }

    interface Presenter extends presenter.Presenter<View> {
        void onLicensesClick();
    }
}
