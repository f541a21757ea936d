package resources;

import com.velvivia.consumervpn.R;

/**
 * Contact support's menu (the submit action).
 */
public final class PreferencesResource {
    public static final int contactSupport = R.menu.contact_support;

    private PreferencesResource() {
    }
}
