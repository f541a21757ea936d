/*
 * Helper with a single static method that assigns a VpnConnection to a VpnReceiver's service
 * field.
 */
package vpn.receiver;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;

import dagger.MembersInjector;

import vpn.connection.VpnConnection;

public abstract class VpnReceiverMembersInjector implements MembersInjector<VpnReceiver> {

  public static void injectDependency(VpnReceiver instance, VpnConnection connection) {
    instance.service = connection;
  }
}
