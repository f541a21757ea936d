/*
 * Splash presenter. sync stores the view, marks the startup connect as pending in ClientConfig,
 * then subscribes to the authentication check on the schedulers from SettingsStore. The result
 * routes the view to the main screen or to onboarding. An error is logged and treated as not
 * authenticated. close disposes the subscriptions so that no result arrives afterwards.
 */
package app.sync;

import app.auth.AuthenticationService;
import app.settings.ClientConfig;
import app.settings.SettingsStore;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

import splashscreen.SplashView;

import timber.log.Timber;

import util.RxExtensions;

/**
 * Splash presenter: a stored session opens the home screen, none opens the login screen.
 */
public final class SyncManager implements Presenter<SplashView> {
    private final SettingsStore schedulerProvider;
    private final AuthenticationService authenticationService;
    private final ClientConfig clientConfig;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SplashView view;

    public SyncManager(SettingsStore schedulerProvider, AuthenticationService authenticationService,
                       ClientConfig clientConfig) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(clientConfig, "clientConfig");
        this.schedulerProvider = schedulerProvider;
        this.authenticationService = authenticationService;
        this.clientConfig = clientConfig;
    }

    /**
     * Attaches the view and checks for a session. The app is starting, so its startup connect is
     * pending again.
     */
    public void sync(SplashView view) {
        setFallback(view);
        // This is written before the check starts, so the pending flag is already set whichever
        // screen opens next.
        this.clientConfig.markStartupPending();
        // Each sync call adds another subscription, and the composite holds all of them until
        // close.
        this.disposables.add(RxExtensions.applySingleSchedulers(this.authenticationService.observeIsAuthenticated(), this.schedulerProvider)
                .subscribe(this::openNext, error -> {
                    Timber.e(error);
                    openNext(false);
                }));
    }

    private void openNext(boolean authenticated) {
        SplashView view = this.view;
        // The view can be null after clearValue or setValue(null). In that case the result is
        // dropped instead of opening a screen.
        if (view == null) {
            return;
        }
        if (authenticated) {
            view.openMain();
        } else {
            view.openOnboarding();
        }
    }

    /**
     * The check starts from sync, which the view calls when it resumes.
     */
    @Override
    public void start() {
    }

    @Override
    public void close() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a sync call
        // after close never delivers a result.
        this.disposables.dispose();
        Presenter.PresenterHelpers.clearIfPresent(this);
    }

    /**
     * Unlike setValue, this rejects a null view.
     */
    @Override
    public void setFallback(SplashView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public SplashView getValue() {
        return this.view;
    }

    @Override
    public void clearValue() {
        this.view = null;
    }

    @Override
    public void setValue(SplashView view) {
        this.view = view;
    }
}
