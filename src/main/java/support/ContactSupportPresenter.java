/*
 * Holds the form state across view attachments: the diagnostics flag, the loaded logs and the
 * accepted address. start() replays that state onto the view, and onDiagnosticsToggled reads the
 * logs once. onSubmit checks and stores the address, and sendSupportRequest builds the message
 * from the stored state. Every view call checks for null because the view can be detached while a
 * log read is still running.
 */
package support;

import android.app.Application;
import android.util.Patterns;

import app.settings.SettingsStore;

import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.domain.delegate.log.LogDelegate;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

import timber.log.Timber;

import util.RxExtensions;

/**
 * Checks the e-mail address, reads the app's logs when diagnostics are included, and after the
 * user confirms opens a message to the support address.
 */
public final class ContactSupportPresenter implements Presenter<ContactSupportView> {
    private final Application application;
    private final SettingsStore schedulerProvider;
    private final LogDelegate applicationLogs;
    private final SupportRequest supportRequest;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ContactSupportView view;
    /**
     * False until the user checks the box, and the logs go into the message only while it is true.
     */
    private boolean includeDiagnostics;
    /**
     * Null until a read succeeds; a failed read leaves it null, so checking the box again starts a
     * new read.
     */
    private String logs;
    /**
     * Null until onSubmit accepts an address.
     */
    private String email;

    public ContactSupportPresenter(Application application, SettingsStore schedulerProvider,
                                   LogDelegate applicationLogs, SupportRequest supportRequest) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(applicationLogs, "applicationLogs");
        Intrinsics.checkNotNullParameter(supportRequest, "supportRequest");
        this.application = application;
        this.schedulerProvider = schedulerProvider;
        this.applicationLogs = applicationLogs;
        this.supportRequest = supportRequest;
    }

    public void attach(ContactSupportView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        setValue(view);
    }

    @Override
    public void start() {
        // Replays the kept state onto the view now attached, including logs read while no view was
        // attached.
        if (this.view != null) {
            this.view.setDiagnosticsChecked(this.includeDiagnostics);
            if (this.logs != null) {
                this.view.showLogs(this.logs);
            }
        }
    }

    public void onDiagnosticsToggled(boolean checked) {
        this.includeDiagnostics = checked;
        if (this.view != null) {
            this.view.setDiagnosticsChecked(checked);
        }
        // Logs are read only once, so unchecking and checking again reuses them. If the box is
        // checked again before the first read ends, logs is still null and a second read starts.
        if (checked && this.logs == null) {
            loadLogs();
        }
    }

    private void loadLogs() {
        // The read runs on the io scheduler and its result arrives on the main one. The progress
        // shows on subscribe, and doFinally hides it on success, error or dispose.
        this.disposables.add(RxExtensions.applySingleSchedulers(this.applicationLogs.getApplicationLogs(), this.schedulerProvider)
                .doOnSubscribe(disposable -> setProgressVisible(true))
                .doFinally(() -> setProgressVisible(false))
                .subscribe(this::showLogs, error -> Timber.e(error, "Error reading the application logs")));
    }

    private void showLogs(String logs) {
        this.logs = logs;
        if (this.view != null) {
            this.view.showLogs(logs);
        }
    }

    private void setProgressVisible(boolean visible) {
        if (this.view != null) {
            this.view.setProgressVisible(visible);
        }
    }

    /**
     * A valid address clears the error and asks the user to confirm; any other text shows it.
     */
    public void onSubmit(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String address = text.trim();
        boolean valid = Patterns.EMAIL_ADDRESS.matcher(address).matches();
        // With no view attached, nothing is stored, so an address submitted while detached is
        // dropped.
        if (this.view != null) {
            this.view.setEmailError(!valid);
            if (valid) {
                this.email = address;
                this.view.showDialog();
            }
        }
    }

    /**
     * Confirmed: the message to support, with the logs when the box is checked.
     */
    public void sendSupportRequest() {
        // If the box is checked but the read has not finished or has failed, logs is null and the
        // message goes without diagnostics.
        String url = this.supportRequest.createSupportUrl(supportAddress(), this.email,
                this.includeDiagnostics ? this.logs : null);
        if (this.view != null) {
            this.view.openUrl(url);
        }
    }

    /**
     * No app could open the message: the user is told the address to write to.
     */
    public void onUrlOpenFailed() {
        if (this.view != null) {
            this.view.showToast(supportAddress());
        }
    }

    private String supportAddress() {
        return this.application.getString(R.string.support_address);
    }

    @Override
    public void close() {
        // The view is still set during dispose, so doFinally can hide the progress on it before
        // the view is dropped. Once disposed, the CompositeDisposable also disposes any read added
        // later.
        this.disposables.dispose();
        clearValue();
    }

    @Override
    public void setFallback(ContactSupportView fallback) {
        attach(fallback);
    }

    @Override
    public ContactSupportView getValue() {
        return this.view;
    }

    @Override
    public void clearValue() {
        setValue(null);
    }

    /**
     * Has no null check, so clearValue uses it to detach.
     */
    @Override
    public void setValue(ContactSupportView value) {
        this.view = value;
    }
}
