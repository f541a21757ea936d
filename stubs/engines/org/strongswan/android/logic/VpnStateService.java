package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.strongswan.android.data.VpnProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for strongSwan's org.strongswan.android.logic.VpnStateService: holds the state of the
 * IKEv2 connection, which CharonVpnService reports into it, and tells its listeners of each change.
 */
public abstract class VpnStateService extends Service {

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public enum ErrorState {
        NO_ERROR,
        AUTH_FAILED,
        GENERIC_ERROR
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    /** Restarts the timeout of a connection attempt. */
    public static final class TimeoutProvider {
        private long startedAt;

        public void reset() {
            startedAt = System.currentTimeMillis();
        }
    }

    public final class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private State state = State.DISABLED;
    private ErrorState errorState = ErrorState.NO_ERROR;
    protected VpnProfile mProfile;
    protected final TimeoutProvider mTimeoutProvider = new TimeoutProvider();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public void resetRetryTimer() {
    }

    public void setError(ErrorState error) {
        errorState = error;
        notifyListeners();
    }

    /** A new attempt: CONNECTING, with the last attempt's error cleared, as one change. */
    public void startConnection(VpnProfile profile) {
        errorState = ErrorState.NO_ERROR;
        setState(State.CONNECTING, profile);
    }

    /** Called by CharonVpnService as the connection of the profile progresses. */
    public void setState(State newState, VpnProfile profile) {
        state = newState;
        mProfile = profile;
        notifyListeners();
    }

    public abstract void connect(Bundle profileInfo, boolean clearReason);

    public abstract void disconnect();

    public abstract void reconnect();

    private void notifyListeners() {
        for (VpnStateListener listener : listeners) {
            listener.stateChanged();
        }
    }
}
