package app.res;

import com.velvivia.consumervpn.R;

/**
 * View ids the settings screen reads: contentView is the host activity's progress indicator, shown
 * while the settings load or save.
 */
public final class IdResource {
    public static final int contentView = R.id.toolbar_progress;
    public static final int menuAccountSettings = R.id.menu_account_settings;

    private IdResource() {
    }
}
