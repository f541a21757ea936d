package vpn.model;

import android.content.Context;

/**
 * Stand-in for ics-openvpn's de.blinkt.openvpn.core.VPNLaunchHelper: where the configuration file
 * lives and the command line of the OpenVPN process.
 */
public final class VpnConfigPaths {

    private VpnConfigPaths() {
    }

    public static String getConfigFilePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/android.conf";
    }

    public static String[] getArgv(Context context) {
        return new String[] {
                context.getApplicationInfo().nativeLibraryDir + "/libovpnexec.so",
                "--config",
                getConfigFilePath(context)};
    }
}
