package vpn.model;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNService. The OpenVPN process (a native
 * program) cannot run here: this service reads the profile, the command line and the
 * configuration file the app gave it, checks the remote and the credentials file as OpenVPN would,
 * and reports the states through VpnEvents as the process's management interface would. No
 * traffic flows; byte counts are reported through VpnEvents.updateByteCount.
 */
public abstract class OpenVpnServiceBase extends VpnService {
    private static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    protected VpnProfile config;
    protected VpnModule vpnModule;
    private Management vpnManagement;

    private final IBinder managementBinder = new ServiceManagement.Stub() {
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            return vpnManagement != null && vpnManagement.stopVpn(replaceConnection);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (START_SERVICE.equals(intent.getAction())) {
            return managementBinder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String prefix = getPackageName();
        config = (VpnProfile) intent.getSerializableExtra(prefix + ".profile");
        vpnManagement = new Management(intent.getStringArrayExtra(prefix + ".ARGV"));
        attachManagement(vpnManagement);
        vpnManagement.start();
        return START_NOT_STICKY;
    }

    protected synchronized void attachManagement(VpnManagement management) {
    }

    protected VpnManagement getVpnManagement() {
        return vpnManagement;
    }

    /**
     * The tun interface cannot be opened here.
     */
    public void openTun(String local, String netmask, int mtu, String mode) {
    }

    protected abstract void handleChannel(String command, String message, String cid1, long cid2, ChannelResponseHandler onChannelResponse);

    public void endVpnService() {
        if (vpnModule != null) {
            unregisterReceiver(vpnModule);
            if (vpnModule instanceof VpnEvents.ByteCountCallback) {
                VpnEvents.unregisterByteCountCallback((VpnEvents.ByteCountCallback) vpnModule);
            }
            vpnModule = null;
        }
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onRevoke() {
        if (vpnManagement != null) {
            vpnManagement.stopVpn(false);
        }
        endVpnService();
    }

    private static void report(String state, VpnStatus level) {
        VpnEvents.updateState(state, "", 0, level);
    }

    /** The OpenVPN process as its management interface reports it. */
    private final class Management implements VpnManagement {
        private final String[] argv;
        private boolean running;

        Management(String[] argv) {
            this.argv = argv;
        }

        void start() {
            VpnEvents.resetByteCount();
            List<String> lines;
            try {
                // Only the last argument, the configuration path, is used and the others are
                // ignored, whereas OpenVPN parses its whole command line.
                lines = Files.readAllLines(Paths.get(argv[argv.length - 1]), StandardCharsets.UTF_8);
            } catch (IOException | RuntimeException e) {
                VpnEvents.logException(e);
                report("NOPROCESS", VpnStatus.LEVEL_NOTCONNECTED);
                return;
            }
            String remote = option(lines, "remote");
            if (remote == null || remote.split(" ").length < 2) {
                report("NOPROCESS", VpnStatus.LEVEL_NOTCONNECTED);
                return;
            }
            report("RESOLVE", VpnStatus.LEVEL_CONNECTING);
            report("WAIT", VpnStatus.LEVEL_CONNECTING);
            report("AUTH", VpnStatus.LEVEL_CONNECTING);
            // AUTH_FAILED is decided from the credentials file alone, unlike OpenVPN, where the
            // server rejects the login; a bare auth-user-pass line with no file, for which OpenVPN
            // asks for credentials, fails here.
            if (!hasCredentials(option(lines, "auth-user-pass"))) {
                report("AUTH_FAILED", VpnStatus.LEVEL_AUTH_FAILED);
                return;
            }
            report("GET_CONFIG", VpnStatus.LEVEL_CONNECTING);
            report("ASSIGN_IP", VpnStatus.LEVEL_CONNECTING);
            // Opening the tun interface needs the user's VPN consent; without it the process ends.
            if (VpnService.prepare(OpenVpnServiceBase.this) != null) {
                report("NOPROCESS", VpnStatus.LEVEL_NOTCONNECTED);
                return;
            }
            running = true;
            report("CONNECTED", VpnStatus.LEVEL_CONNECTED);
        }

        @Override
        public boolean stopVpn(boolean replaceConnection) {
            if (!running) {
                return false;
            }
            running = false;
            report("DISCONNECTED", VpnStatus.LEVEL_NOTCONNECTED);
            return true;
        }

        @Override
        public void reconnect() {
            running = false;
            report("RECONNECTING", VpnStatus.LEVEL_CONNECTING);
            // Restarts synchronously on the caller's thread, whereas ics-openvpn signals the
            // running process, which reconnects on its own.
            start();
        }

        private String option(List<String> lines, String name) {
            for (String line : lines) {
                // Only the first matching line counts, while OpenVPN accepts several remote lines
                // and tries them in turn.
                if (line.startsWith(name + " ")) {
                    return line.substring(name.length() + 1).trim();
                }
            }
            return null;
        }

        private boolean hasCredentials(String path) {
            if (path == null) {
                return false;
            }
            try {
                List<String> credentials = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
                return credentials.size() >= 2 && !credentials.get(0).isEmpty() && !credentials.get(1).isEmpty();
            } catch (IOException e) {
                return false;
            }
        }
    }
}
