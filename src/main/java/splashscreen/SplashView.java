package splashscreen;

import app.mvp.MvpView;

public interface SplashView extends MvpView {
    void startSync();

    void openMain();

    void openOnboarding();

    /**
     * The splash screen has nothing to attach beyond starting the sync, which hands the view to
     * the presenter.
     */
    @Override
    default void ensurePresenter() {
        startSync();
    }
}
