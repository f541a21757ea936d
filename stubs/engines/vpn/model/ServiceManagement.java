package vpn.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for ics-openvpn's de.blinkt.openvpn.core.IOpenVPNServiceInternal, the binder the
 * OpenVPN service returns for the START_SERVICE action.
 */
public interface ServiceManagement extends IInterface {

    boolean stopVpn(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements ServiceManagement {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
