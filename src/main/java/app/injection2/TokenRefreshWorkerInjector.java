/*
 * Static member-injection helpers for a token refresh worker. Each method writes its argument into
 * one field of the worker, with no checks, so the three calls are independent and may run in any
 * order.
 */
package app.injection2;

import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;

import dagger.MembersInjector;

import app.auth.AuthenticationService;

import app.remote.RemoteStore;

import vpn.connection.VpnConnection;

public abstract class TokenRefreshWorkerInjector implements MembersInjector<TokenRefreshWorker> {

  public static void injectTokenClient(TokenRefreshWorker instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectTokenStore(TokenRefreshWorker instance, RemoteStore remoteStore) {
    instance.remoteStore = remoteStore;
  }

  /**
   * Stores the connection in vpnConnection; a later call replaces it.
   */
  public static void injectTokenListener(TokenRefreshWorker instance, VpnConnection vpnConnection) {
    instance.vpnConnection = vpnConnection;
  }
}
