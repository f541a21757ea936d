/*
 * Runs the strongSwan charon VPN service with this app's own startup, notification and revocation
 * handling. onCreate makes this service the local certificate store's context provider, adds its
 * key store provider, loads the native bridge library and loads trusted certificates in the
 * background. It also prepares the log path, handler and profile database, then binds to
 * VPNModuleStrongSwanVpnStateService. addNotification takes the notification that the state
 * service holds and posts foreground promotion to the handler. A revocation is broadcast locally,
 * where the state service's receiver picks it up, before the base class handles it.
 */
package com.cyvano.vpn.module.strongswan.api.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.logging.Logger;

import java.io.File;
import java.security.Security;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vpn.notification.NotificationConfigurable;

import org.strongswan.android.logic.CharonVpnService;
import org.strongswan.android.logic.TrustedCertificateManager;
import org.strongswan.android.logic.VpnStateService;
import org.strongswan.android.security.LocalCertificateKeyStoreProvider;
import org.strongswan.android.security.LocalCertificateStore;
import org.strongswan.android.security.LocalCertificateStoreContextProvider;

import org.strongswan.android.data.VpnProfileDataSource;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class StrongSwanService extends CharonVpnService implements LocalCertificateStoreContextProvider {
    /**
     * Sets mShowNotification before calling startForeground; addNotification runs this on the
     * handler's thread.
     */
    private static final void showForegroundNotification(StrongSwanService service, NotificationConfigurable configurable) {
        service.mShowNotification = true;
        service.startForeground(configurable.getNotificationId(), configurable.getNotification());
    }

    private static final void loadCertificates() {
        TrustedCertificateManager.getInstance().load();
    }

    @Override
    public void onCreate() {
        LocalCertificateStore.contextProvider = this;
        Security.addProvider(new LocalCertificateKeyStoreProvider());
        System.loadLibrary("androidbridge");
        // The single-thread executor loads certificates away from onCreate's thread; shutdown lets
        // the queued task finish and then ends the thread, and onCreate does not wait for it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> loadCertificates());
        executor.shutdown();
        this.mLogFile = getFilesDir().getAbsolutePath() + File.separator + "charon.log";
        this.mAppDir = getFilesDir().getAbsolutePath();
        this.mHandler = new Handler();
        VpnProfileDataSource dataSource = new VpnProfileDataSource(this);
        this.mDataSource = dataSource;
        dataSource.open();
        // The connection thread takes this service as its Runnable but is not started here.
        this.mConnectionHandler = new Thread(this);
        // BIND_AUTO_CREATE creates the state service if it is not running.
        bindService(new Intent(this, VPNModuleStrongSwanVpnStateService.class), this.mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void stateChanged() {
    }

    @Override
    protected void addNotification() {
        Logger logger = Logger.INSTANCE;
        logger.debug("StrongSwanService(" + this + ") addNotification service: " + this.mService + ", Thread: " + Thread.currentThread());
        VpnStateService vpnStateService = this.mService;
        NotificationConfigurable notification = null;
        // Any other VpnStateService, or none, yields no notification and nothing is posted.
        VPNModuleStrongSwanVpnStateService service = vpnStateService instanceof VPNModuleStrongSwanVpnStateService ? (VPNModuleStrongSwanVpnStateService) vpnStateService : null;
        if (service != null) {
            notification = service.getNotification();
        }
        if (notification != null) {
            logger.debug("StrongSwanService(" + this + ") addNotification Notification: " + notification + ", Thread: " + Thread.currentThread());
            Handler handler = this.mHandler;
            // When mHandler is null the notification is dropped.
            if (handler != null) {
                NotificationConfigurable configurable = notification;
                handler.post(() -> showForegroundNotification(this, configurable));
            }
        }
    }

    @Override
    public Context onProvideContext() {
        return this;
    }
    
    @Override
    public void onRevoke() {
        // This action and extra match the filter and extra check in
        // VPNModuleStrongSwanVpnStateService's revoke receiver, which disconnects only while
        // connecting or connected.
        Intent intent = new Intent("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER");
        intent.putExtra("com.cyvano.vpn.module.strongswan.api.service.VPN_REVOKED", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.onRevoke();
    }
}
