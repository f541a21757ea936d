/*
 * Splash screen that acts as the view for a presenter, exposing callbacks to start a sync and to
 * open the main or onboarding screen. onCreate injects the navigator field. The getter throws
 * while that field is unset, so openMain and openOnboarding depend on onCreate having run first.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import android.os.Bundle;

import app.di.component.ComponentManager;

import kotlin.jvm.internal.Intrinsics;

import app.mvp.MvpActivity;

import navigation.FeatureNavigator;

import splashscreen.SplashView;

import app.sync.SyncManager;

public final class SplashActivity extends MvpActivity implements SplashView {
    public FeatureNavigator featureNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.INSTANCE.buildActivityComponent(this).inject(this);
    }

    /**
     * The presenter is cast to SyncManager and given this activity.
     */
    @Override
    public void startSync() {
        ((SyncManager) getPresenter()).sync(this);
    }

    @Override
    public void openMain() {
        getFeatureNavigator().navigateToMain();
    }

    @Override
    public void openOnboarding() {
        getFeatureNavigator().navigateToOnboarding();
    }

    public final FeatureNavigator getFeatureNavigator() {
        FeatureNavigator featureNavigator = this.featureNavigator;
        if (featureNavigator != null) {
            return featureNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("featureNavigator");
        return null;
    }
}
