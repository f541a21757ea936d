/*
 * Maps the screens' constant names onto R.string ids, grouped as the logout confirm, contact
 * support, then the login form's messages. The values are the R ints themselves, so a constant and
 * its R.string entry resolve to the same text.
 */
package resources;

import com.velvivia.consumervpn.R;

/**
 * The app's string resources under the names the screens use.
 */
public final class StringResource {
    // the logout confirm (app.dialog.AlertDialogFragment)
    public static final int TITLE = R.string.logout_title;
    public static final int MESSAGE = R.string.logout_message;
    public static final int POSITIVE = R.string.logout_confirm;
    /**
     * NEGATIVE and supportDialogCancel share dialog_cancel, so changing that string changes both
     * dialogs' cancel button.
     */
    public static final int NEGATIVE = R.string.dialog_cancel;
    // contact support
    public static final int emailError = R.string.support_email_error;
    public static final int openSupportUrlMessage = R.string.support_open_failed;
    public static final int supportDialogTitle = R.string.support_dialog_title;
    public static final int supportDialogMessage = R.string.support_dialog_message;
    public static final int supportDialogConfirm = R.string.support_dialog_confirm;
    public static final int supportDialogCancel = R.string.dialog_cancel;

    /**
     * Login form messages: the two required-field errors, refused credentials and an unreachable
     * service.
     */
    public static final int USERNAME_REQUIRED = R.string.username_required;
    public static final int PASSWORD_REQUIRED = R.string.password_required;
    public static final int INVALID_CREDENTIALS = R.string.invalid_credentials;
    public static final int NETWORK_ERROR = R.string.network_error;

    private StringResource() {
    }
}
