package navigation;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velvivia.consumervpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Moves between the app's screens from the activity it was built for. Screens are started by class
 * name, and only when the manifest declares them.
 */
public final class FeatureNavigator {
    private static final String FEATURES = "com.velvivia.consumervpn.presentation.features.";
    private static final String HOME = FEATURES + "home.HomeActivity";
    private static final String LOGIN = FEATURES + "login.LoginActivity";
    private static final String ABOUT = FEATURES + "about.AboutActivity";
    private static final String CONTACT_SUPPORT = FEATURES + "support.ContactSupportActivity";

    private final AppCompatActivity activity;

    public FeatureNavigator(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    private boolean open(String className, int flags) {
        Intent intent = new Intent().setClassName(this.activity, className).addFlags(flags);
        if (intent.resolveActivity(this.activity.getPackageManager()) == null) {
            Timber.w("%s is not declared, not opened", className);
            return false;
        }
        this.activity.startActivity(intent);
        return true;
    }

    /**
     * From the splash screen, which is not kept.
     */
    public void navigateToMain() {
        if (open(HOME, 0)) {
            this.activity.finish();
        }
    }

    public void navigateToOnboarding() {
        if (open(LOGIN, 0)) {
            this.activity.finish();
        }
    }

    /**
     * Logged in: the login screen finishes itself.
     */
    public void onLoginClosed() {
        open(HOME, 0);
    }

    /**
     * Sign-up information; onClose runs when the user leaves it.
     */
    public void showSignUpInfo(Function0<Unit> onClose) {
        showInformation(R.string.sign_up_title, R.string.sign_up_message, onClose);
    }

    public void showPasswordReset(Function0<Unit> onClose) {
        showInformation(R.string.password_reset_title, R.string.password_reset_message, onClose);
    }

    private void showInformation(int title, int message, Function0<Unit> onClose) {
        new AlertDialog.Builder(this.activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> onClose.invoke())
                .show();
    }

    public void showAbout() {
        open(ABOUT, 0);
    }

    /**
     * Contact support, where the user can report the problem.
     */
    public void openContactSupport() {
        open(CONTACT_SUPPORT, 0);
    }

    /**
     * The system's VPN settings, where the always-on VPN and its kill switch are set.
     */
    public void openVpnSettings() {
        this.activity.startActivity(new Intent(android.provider.Settings.ACTION_VPN_SETTINGS));
    }

    /**
     * Logged out: the login screen replaces every screen of the app.
     */
    public void openLoginAfterLogout() {
        open(LOGIN, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public void navigateBack() {
        this.activity.onBackPressed();
    }
}
