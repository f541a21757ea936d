package vpn.model;

import android.content.BroadcastReceiver;

/**
 * Stand-in for ics-openvpn's de.blinkt.openvpn.core.DeviceStateReceiver type: the receiver of
 * device events that the OpenVPN service registers while it runs.
 */
public abstract class VpnModule extends BroadcastReceiver {
}
