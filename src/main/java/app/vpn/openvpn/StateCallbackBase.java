/*
 * Shared base for OpenVPN event listeners that turns byte counts and state strings into calls on
 * one VpnStateManager; subclasses extend onStateChanged and inherit the rest.
 */
package app.vpn.openvpn;

import com.cyvano.vpn.module.common.api.VpnDataTransferred;
import com.cyvano.vpn.module.common.api.VpnStateManager;

import vpn.model.VpnEvents;
import vpn.model.VpnStatus;

import vpn.state.VpnState;

import vpn.status.ConnectionStateMapper;

abstract class StateCallbackBase implements
    VpnEvents.ByteCountCallback,
    VpnEvents.StateCallback {
  private final VpnStateManager stateManager;

  StateCallbackBase(VpnStateManager stateManager) {
    this.stateManager = stateManager;
  }

  @Override public void onByteCountChanged(long dataIn, long dataOut,
      long dataInDelta, long dataOutDelta) {
    // For example, dataIn 5000 and dataInDelta 200 become down 5000 and downDiff 200.
    VpnDataTransferred byteCount = VpnDataTransferred.builder()
        .down(dataIn)
        .up(dataOut)
        .downDiff(dataInDelta)
        .upDiff(dataOutDelta)
        .build();
    stateManager.notifyDataChange(byteCount);
  }

  @Override public void onStateChanged(String message, String s, int i,
      VpnStatus vpnStatus) {
    try {
      VpnState vpnState = ConnectionStateMapper.toConnectionStatus(message);
      // If mapping or notifying throws, the exception is swallowed and no state change is
      // reported.
      stateManager.notifyStateChange(vpnState.getState(), vpnState.getCode());
    } catch (Exception ignored) { }
  }

  /**
   * Log messages from the service are dropped here.
   */
  @Override public void onLogMessage(String message) {

  }
}
