/*
 * Sets up process-wide services when the Android application starts: logging, a context holder,
 * dependency injection, license data and a global RxJava error handler. onCreate runs these steps
 * in a fixed order, and injection has to finish before the license setup because
 * getLicensesInputLocator reads the field that injection fills.
 */
package com.velvivia.consumervpn.presentation;

import android.app.Application;

import app.di.component.ComponentManager;

import app.connection.ConnectionManager;

import app.di2.AppComponent;

import kotlin.jvm.internal.Intrinsics;

import licenses.LicensesInputLocator;

import licensesetup.LicensesInitializer;

import timber.log.Timber.DebugTree;

import io.reactivex.plugins.RxJavaPlugins;

import startup.ContextInitializer;

import timber.log.Timber;

public class ConsumerApplication extends Application {

    public ConnectionManager connectionManager;

    public LicensesInputLocator licensesInputLocator;

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.plant(new DebugTree());

        ContextInitializer.initialize(this);

        // The manager must be initialized before getAppComponent is called. If that call returns
        // null, injection is skipped and the later getter throws.
        ComponentManager.INSTANCE.initialize(this);
        AppComponent appComponent = ComponentManager.INSTANCE.getAppComponent();
        if (appComponent != null) {
            appComponent.inject(this);
        }

        LicensesInitializer.INSTANCE.initialize(this, getLicensesInputLocator());
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler.INSTANCE::logUndeliverable);
    }

    public final LicensesInputLocator getLicensesInputLocator() {
        LicensesInputLocator licensesInputLocator = this.licensesInputLocator;
        if (licensesInputLocator != null) {
            return licensesInputLocator;
        }
        // This call throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("licensesInputLocator");
        return null;
    }
}
