package login;

import app.auth.AuthenticationService;
import app.settings.SettingsStore;

import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

import timber.log.Timber;

import util.RxExtensions;

/**
 * Login screen presenter. Sign up and forgot password only show their information through the
 * view; a successful login closes the screen.
 */
public final class LoginPresenter implements Presenter<LoginView> {
    private final SettingsStore schedulerProvider;
    private final AuthenticationService authenticationService;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable loginDisposable = Disposables.disposed();
    private LoginView view;

    public LoginPresenter(SettingsStore schedulerProvider, AuthenticationService authenticationService) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        this.schedulerProvider = schedulerProvider;
        this.authenticationService = authenticationService;
    }

    public void attachView(LoginView view) {
        setFallback(view);
    }

    /**
     * Checks the fields in order, username first, and logs in when both are filled. A click while
     * a login runs is ignored.
     */
    public void onLoginClick(String password, String username) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(username, "username");
        LoginView view = this.view;
        if (view == null || RxExtensions.isActive(this.loginDisposable)) {
            return;
        }
        view.clearErrors();
        if (username.trim().isEmpty()) {
            view.showEmptyUsernameError();
            return;
        }
        if (password.isEmpty()) {
            view.showEmptyPasswordError();
            return;
        }
        view.hideKeyboard();
        view.setLoading(true);
        this.loginDisposable = RxExtensions.applyCompletableSchedulers(
                this.authenticationService.login(new Credentials(username.trim(), password)), this.schedulerProvider)
                .subscribe(this::onLoggedIn, this::onLoginFailed);
        this.disposables.add(this.loginDisposable);
    }

    private void onLoggedIn() {
        LoginView view = this.view;
        if (view != null) {
            view.setLoading(false);
            view.closeScreen();
        }
    }

    /**
     * A failure to reach the service shows the network error; any other failure means the service
     * refused the credentials.
     */
    private void onLoginFailed(Throwable error) {
        Timber.e(error);
        LoginView view = this.view;
        if (view == null) {
            return;
        }
        view.setLoading(false);
        if (error instanceof IOException) {
            view.showNetworkError();
        } else {
            view.showLoginFailure();
        }
    }

    public void onSignUpClick() {
        LoginView view = this.view;
        if (view != null) {
            view.showSignUpInfo();
        }
    }

    public void onForgotPasswordClick() {
        LoginView view = this.view;
        if (view != null) {
            view.showPasswordReset();
        }
    }

    /**
     * Back from the sign-up information: the form starts clean.
     */
    public void onSignUpInfoClosed() {
        LoginView view = this.view;
        if (view != null) {
            view.clearErrors();
        }
    }

    /**
     * Back from the password reset information: the form starts clean.
     */
    public void onPasswordResetInfoClosed() {
        LoginView view = this.view;
        if (view != null) {
            view.clearErrors();
        }
    }

    /**
     * A view that comes back while a login still runs shows it loading again.
     */
    @Override
    public void start() {
        LoginView view = this.view;
        if (view != null && RxExtensions.isActive(this.loginDisposable)) {
            view.setLoading(true);
        }
    }

    @Override
    public void close() {
        this.disposables.dispose();
        Presenter.PresenterHelpers.clearIfPresent(this);
    }

    @Override
    public void setFallback(LoginView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public LoginView getValue() {
        return this.view;
    }

    @Override
    public void clearValue() {
        this.view = null;
    }

    @Override
    public void setValue(LoginView view) {
        this.view = view;
    }
}
