package support;

import app.mvp.MvpView;

/**
 * The contact-support form: the user's e-mail address, the include-diagnostics box with the logs
 * under it, and the submit action.
 */
public interface ContactSupportView extends MvpView {
    /**
     * Shows the e-mail error when true, clears it when false.
     */
    void setEmailError(boolean showError);

    void openUrl(String supportUrl);

    void showDialog();

    void showToast(String supportUrl);

    void setProgressVisible(boolean visible);

    void attach();

    void setDiagnosticsChecked(boolean checked);

    void showLogs(String logs);

    /**
     * The screen hands itself to its presenter on resume.
     */
    @Override
    default void ensurePresenter() {
        attach();
    }
}
