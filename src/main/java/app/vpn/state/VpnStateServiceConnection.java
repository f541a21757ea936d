/*
 * Keeps a holder's VpnStateService reference in step with binding. On connect it passes the bound
 * service to the holder, on disconnect it passes null, and it logs both events.
 */
package app.vpn.state;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.logging.Logger;

import org.strongswan.android.logic.VpnStateService;

/**
 * Callback to track VpnStateService's binding state
 */
public final class VpnStateServiceConnection implements ServiceConnection {

  private final VpnStateServiceHolder holder;

  public VpnStateServiceConnection(final VpnStateServiceHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onServiceConnected(final ComponentName name, final IBinder service) {
    Logger.INSTANCE
      .info("VpnStateServiceConnection(" + this + ") service connected: " + service);
    // The binder is cast to VpnStateService.LocalBinder. If a binder of another type arrives, a
    // ClassCastException is thrown and the holder is not updated.
    this.holder.setService(((VpnStateService.LocalBinder) service).getService());
  }

  @Override
  public void onServiceDisconnected(final ComponentName name) {
    Logger.INSTANCE.info("VpnStateServiceConnection(" + this + ") service disconnected");
    // Passing null tells the holder the service is gone, so it drops the stale reference until the
    // next connect.
    this.holder.setService(null);
  }
}
