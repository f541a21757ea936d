package support;

import android.app.Application;
import android.net.Uri;

import com.velvivia.consumervpn.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the user's comments (the address to reply to and, when included, the diagnostics) into a
 * mailto: address for the support.
 */
public final class SupportRequest {
    private final Application application;

    public SupportRequest(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * diagnostics may be null: the message then holds only the reply address.
     */
    public String createSupportUrl(String supportAddress, String email, String diagnostics) {
        StringBuilder body = new StringBuilder(this.application.getString(R.string.support_reply_to, email));
        if (diagnostics != null) {
            body.append("\n\n").append(diagnostics);
        }
        return "mailto:" + supportAddress
                + "?subject=" + Uri.encode(this.application.getString(R.string.support_subject))
                + "&body=" + Uri.encode(body.toString());
    }
}
