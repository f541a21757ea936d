package org.strongswan.android.data;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for strongSwan's org.strongswan.android.data.VpnProfileDataSource: the stored IKEv2
 * profiles, kept in memory here instead of strongSwan's database.
 */
public class VpnProfileDataSource {
    private static final Map<UUID, VpnProfile> profiles = new ConcurrentHashMap<>();

    public VpnProfileDataSource(Context context) {
    }

    public VpnProfileDataSource open() {
        return this;
    }

    public void close() {
    }

    public VpnProfile insertProfile(VpnProfile profile) {
        profiles.put(profile.getUUID(), profile);
        return profile;
    }

    public VpnProfile getVpnProfile(UUID uuid) {
        return profiles.get(uuid);
    }
}
