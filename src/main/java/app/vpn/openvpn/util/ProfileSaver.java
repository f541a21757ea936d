/*
 * Swaps one profile for another in the ProfileManager and then persists the new one.
 */
package app.vpn.openvpn.util;

import android.content.Context;

import vpn.model.ProfileManager;
import vpn.model.VpnProfile;

/**
 * Replaces a profile in the OpenVPN profile store.
 */
public final class ProfileSaver {

    private ProfileSaver() {
    }

    /**
     * The old profile is removed before the new one is added, and only the new profile is written
     * with the static saveProfile.
     */
    public static void saveProfile(ProfileManager profileManager, Context context, VpnProfile oldProfile, VpnProfile newProfile) {
        profileManager.removeProfile(context, oldProfile);
        profileManager.addProfile(newProfile);
        ProfileManager.saveProfile(context, newProfile);
    }
}
