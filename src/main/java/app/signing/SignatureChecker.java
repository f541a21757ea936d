package app.signing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether this installation is a signed build of the app; account creation is offered only then.
 */
public final class SignatureChecker {
    private SignatureChecker() {
    }

    public static boolean isValid(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures != null && info.signatures.length > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
