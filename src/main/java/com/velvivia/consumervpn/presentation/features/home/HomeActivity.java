package com.velvivia.consumervpn.presentation.features.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.component.ComponentManager;
import app.locationlist.LocationListFragment;
import app.mvp.MvpActivity;
import app.presenter.LicensesFragment;
import app.settings.GeneralSettingsFragment;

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
        this.binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> showTab(item.getItemId()));
        if (savedInstanceState == null) {
            showTab(R.id.tab_connection);
        }
    }

    /**
     * Puts the tab's fragment into the content container; each fragment injects its own presenter.
     */
    private boolean showTab(int itemId) {
        Fragment tab;
        if (itemId == R.id.tab_servers) {
            tab = new LocationListFragment();
        } else if (itemId == R.id.tab_settings) {
            tab = new GeneralSettingsFragment();
        } else {
            tab = new LicensesFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, tab).commit();
        return true;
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

    /**
     * The presenter's subscription check (RemoteStore.shouldAutoConnect) found the subscription
     * ended.
     */
    @Override
    public void showConnected() {
        this.binding.toolbar.setSubtitle(R.string.home_subscription_ended);
    }

    /**
     * On each resume, before the check runs again, and when the login that renews the session
     * fails: no subscription news to tell.
     */
    @Override
    public void showError() {
        this.binding.toolbar.setSubtitle(null);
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
