/*
 * Constant string resource ids for the kill-switch dialog's title, message and open button, plus a
 * generic cancel label; the private constructor blocks instances.
 */
package app.resources;

import com.velvivia.consumervpn.R;

/**
 * The kill-switch dialog's strings.
 */
public final class StringResource {
    public static final int killSwitchDialogTitle = R.string.kill_switch_title;
    public static final int killSwitchDialogMessage = R.string.kill_switch_message;
    public static final int killSwitchDialogPositive = R.string.kill_switch_open;
    public static final int dialogNegative = R.string.dialog_cancel;

    private StringResource() {
    }
}
