/*
 * Handles broadcasts that ask the VPN to disconnect. Each intent that has an action first triggers
 * injection of the service from the app component. Only the disconnect action then calls the
 * service's disconnect and subscribes to the result, sending any error to DisconnectErrorLogger.
 */
package com.velvivia.consumervpn.data.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.component.ComponentManager;
import app.di2.AppComponent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vpn.connection.VpnConnection;

import io.reactivex.Completable;

/**
 * [android.content.BroadcastReceiver] to receive events
 */
public final class VpnReceiver extends BroadcastReceiver {
    public VpnConnection service;

    /**
     * Throws Kotlin's uninitialized-property exception when injection has not set service, for
     * example because the app component was null; the return null after it is never reached.
     */
    public final VpnConnection getService() {
        VpnConnection vpnConnection = this.service;
        if (vpnConnection != null) {
            return vpnConnection;
        }
        Intrinsics.throwUninitializedPropertyAccessException("service");
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Intents with no action are dropped before injection is attempted.
        if (intent != null && intent.getAction() != null) {
            ComponentManager componentManager = ComponentManager.INSTANCE;
            AppComponent appComponent = componentManager.getAppComponent();
            if (appComponent != null) {
                appComponent.injectVpnReceiver(this);
            }
            String action = intent.getAction();
            // Only the disconnect action triggers work.
            if (action != null && action.equals("com.velvivia.consumervpn.presentation.ACTION_DISCONNECT")) {
                VpnConnection vpnConnection = this.getService();
                Completable completable = vpnConnection.disconnect();
                DisconnectErrorLogger disconnectErrorLogger = DisconnectErrorLogger.INSTANCE;
                // Completion is ignored, and an error is passed to the shared logger function
                // instead of being thrown.
                completable.subscribe(VpnReceiver::doNothing, o -> invokeCallback(disconnectErrorLogger, o));
            }

        }
    }

    private static final void doNothing() {
    }

    /**
     * Adapts the Kotlin function to the error callback by invoking it with the throwable.
     */
    private static final void invokeCallback(Function1 tmp0, Object object) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(object);
    }
}
