/*
 * Holds at most one About view and forwards to it. start shows the build's version name and code,
 * and a licences click opens the licences; both do nothing while no view is attached. setFallback
 * and clearValue both go through setValue, and close detaches the view just as clearValue does.
 */
package about;

import com.velvivia.consumervpn.BuildConfig;

/**
 * Shows the version of this build; it has no dependencies.
 */
public final class AboutPresenter implements AboutContract.Presenter {
    private AboutContract.View view;

    @Override
    public void start() {
        if (this.view != null) {
            this.view.showVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
        }
    }

    @Override
    public void onLicensesClick() {
        if (this.view != null) {
            this.view.openLicenses();
        }
    }

    @Override
    public void close() {
        this.view = null;
    }

    @Override
    public void setFallback(AboutContract.View fallback) {
        setValue(fallback);
    }

    @Override
    public AboutContract.View getValue() {
        return this.view;
    }

    @Override
    public void clearValue() {
        setValue(null);
    }

    @Override
    public void setValue(AboutContract.View value) {
        this.view = value;
    }
}
