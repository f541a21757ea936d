package com.velvivia.consumervpn.presentation.features.home;

import android.os.Bundle;
import android.view.View;

import app.di.component.ComponentManager;
import app.mvp.MvpActivity;

import com.velvivia.consumervpn.R;

import viewbinding.MainActivityBinding;

import vpn.autoconnect.MainPresenter;
import vpn.autoconnect.MainView;

/**
 * The home screen: toolbar, the content container for the Connection, Servers and Settings tabs,
 * and the bottom navigation between them. The presenter refreshes the session and the server list
 * and runs the startup connect.
 */
public final class HomeActivity extends MvpActivity implements MainView {
    private MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setSupportActionBar(this.binding.toolbar);
        ComponentManager.INSTANCE.buildActivityComponent(this).inject(this);
    }

    private MainPresenter mainPresenter() {
        return (MainPresenter) getPresenter();
    }

    @Override
    public void ensurePresenter() {
        mainPresenter().setFallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainPresenter().onViewResumed();
    }

    /**
     * Before the base class detaches the view from the presenter.
     */
    @Override
    protected void onPause() {
        mainPresenter().onViewPaused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mainPresenter().onViewStopped();
        super.onStop();
    }

    private void setProgressVisible(boolean visible) {
        this.binding.toolbarBinding.getRoot().findViewById(R.id.toolbar_progress)
                .setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setConnecting(boolean connecting) {
        setProgressVisible(connecting);
    }

    @Override
    public void showConnected() {
        this.binding.toolbar.setSubtitle(R.string.home_connected);
    }

    @Override
    public void showError() {
        this.binding.toolbar.setSubtitle(R.string.home_error);
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }
}
