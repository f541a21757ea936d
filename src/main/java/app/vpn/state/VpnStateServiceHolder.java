package app.vpn.state;

import org.strongswan.android.logic.VpnStateService;

/**
 * Receives the bound VpnStateService, or null once the service disconnects.
 */
public interface VpnStateServiceHolder {
  /**
   * Called on each connect and disconnect, so implementations must accept null.
   */
  void setService(VpnStateService service);
}
