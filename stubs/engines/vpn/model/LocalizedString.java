package vpn.model;

import android.content.Context;

/**
 * Stand-in for ics-openvpn's log item (de.blinkt.openvpn.core.LogItem), a message the OpenVPN
 * engine reports; the engine is not available here.
 */
public class LocalizedString {
    private final String message;

    public LocalizedString(String message) {
        this.message = message;
    }

    public String getString(Context context) {
        return message;
    }
}
