/*
 * Holds the general_settings XML resource id as a constant; the private constructor blocks
 * instances.
 */
package app.res;

import com.velvivia.consumervpn.R;

public final class PreferencesResource {
    public static final int generalSettings = R.xml.general_settings;

    private PreferencesResource() {
    }
}
