package vpn.model;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for ics-openvpn's de.blinkt.openvpn.core.ProfileManager: the OpenVPN profiles and the
 * one last started, kept in memory here.
 */
public final class ProfileManager {
    private static ProfileManager instance;
    private static VpnProfile lastConnected;
    private final Map<UUID, VpnProfile> profiles = new LinkedHashMap<>();

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.getUuid(), profile);
    }

    /**
     * Only the in-memory entry goes; ics-openvpn's ProfileManager also deletes the saved profile
     * file.
     */
    public synchronized void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.getUuid());
    }

    public static void saveProfile(Context context, VpnProfile profile) {
        getInstance(context).addProfile(profile);
    }

    public static synchronized void setProfileState(Context context, VpnProfile profile) {
        lastConnected = profile;
    }

    public static synchronized void clearVpnState(Context context) {
        lastConnected = null;
    }
}
