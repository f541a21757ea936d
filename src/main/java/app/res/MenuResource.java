/*
 * Holds the settings_menu menu resource id as a constant; the private constructor blocks
 * instances.
 */
package app.res;

import com.velvivia.consumervpn.R;

public final class MenuResource {
    public static final int settingsMenu = R.menu.settings_menu;

    private MenuResource() {
    }
}
