package vpn.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ics-openvpn's de.blinkt.openvpn.core.VpnStatus: the static hub through which the
 * OpenVPN engine reports its state, byte counts and log, and the app registers for them.
 */
public final class VpnEvents {

    public interface StateCallback {
        void onStateChanged(String state, String logMessage, int localizedResId, VpnStatus level);

        void onLogMessage(String message);
    }

    public interface ByteCountCallback {
        void onByteCountChanged(long in, long out, long diffIn, long diffOut);
    }

    public interface CredentialsCallback {
        void onMessage(LocalizedString message);
    }

    private static final List<StateCallback> stateCallbacks = new CopyOnWriteArrayList<>();
    private static final List<ByteCountCallback> byteCountCallbacks = new CopyOnWriteArrayList<>();
    private static final List<CredentialsCallback> credentialsCallbacks = new CopyOnWriteArrayList<>();
    private static long lastIn;
    private static long lastOut;

    private VpnEvents() {
    }

    public static void registerStateCallback(StateCallback callback) {
        stateCallbacks.add(callback);
    }

    public static void unregisterStateCallback(StateCallback callback) {
        stateCallbacks.remove(callback);
    }

    public static void registerByteCountCallback(ByteCountCallback callback) {
        byteCountCallbacks.add(callback);
    }

    public static void unregisterByteCountCallback(ByteCountCallback callback) {
        byteCountCallbacks.remove(callback);
    }

    public static void registerCredentialsCallback(CredentialsCallback callback) {
        credentialsCallbacks.add(callback);
    }

    public static void unregisterCredentialsCallback(CredentialsCallback callback) {
        credentialsCallbacks.remove(callback);
    }

    public static void logException(Exception e) {
        log(new LocalizedString(e.toString()));
    }

    /** Called by the engine for each log line. */
    public static void log(LocalizedString message) {
        for (CredentialsCallback callback : credentialsCallbacks) {
            callback.onMessage(message);
        }
    }

    /** Called by the engine for each state of the OpenVPN management interface. */
    public static void updateState(String state, String logMessage, int localizedResId, VpnStatus level) {
        for (StateCallback callback : stateCallbacks) {
            callback.onStateChanged(state, logMessage, localizedResId, level);
        }
    }

    /** Called by the engine with the totals of a BYTECOUNT report; the differences are to the last report. */
    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountCallback callback : byteCountCallbacks) {
            callback.onByteCountChanged(in, out, diffIn, diffOut);
        }
    }

    /** Called by the engine when a new OpenVPN process starts counting from zero. */
    static synchronized void resetByteCount() {
        lastIn = 0;
        lastOut = 0;
    }
}
