package vpn.model;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the OpenVPN service's binder interface (an AIDL interface of the OpenVPN module):
 * the notification to run in the foreground with, and the engine's management binder.
 */
public interface VpnServiceBinder extends IInterface {

    void showNotification(int id, Notification notification) throws RemoteException;

    ServiceManagement getManagement() throws RemoteException;

    abstract class Stub extends Binder implements VpnServiceBinder {

        /**
         * In this process the binder is the Stub itself.
         */
        public static VpnServiceBinder asInterface(IBinder binder) {
            return (VpnServiceBinder) binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
