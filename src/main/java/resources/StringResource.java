package resources;

import com.velvivia.consumervpn.R;

/**
 * The app's string resources under the names the screens use.
 */
public final class StringResource {
    public static final int USERNAME_REQUIRED = R.string.username_required;
    public static final int PASSWORD_REQUIRED = R.string.password_required;
    public static final int INVALID_CREDENTIALS = R.string.invalid_credentials;
    public static final int NETWORK_ERROR = R.string.network_error;

    private StringResource() {
    }
}
