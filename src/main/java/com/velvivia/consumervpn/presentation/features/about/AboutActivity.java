/*
 * Shows the about screen. onCreate sets the layout, turns on the up arrow, runs injection and then
 * connects the licences button to the presenter. The AboutContract.View methods showVersion and
 * openLicenses are the calls the presenter can make back into this screen.
 */
package com.velvivia.consumervpn.presentation.features.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import about.AboutContract;

import app.di.component.ComponentManager;
import app.mvp.MvpActivity;

import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;
import com.velvivia.consumervpn.R;

import navigation.FeatureNavigator;

/**
 * The app's name and version, and the button into the open-source licences list.
 */
public final class AboutActivity extends MvpActivity implements AboutContract.View {
    /**
     * Public and not final so that injection can fill it. It stays null until the inject call in
     * onCreate has run.
     */
    public FeatureNavigator featureNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This must run before the click listener is used and before the up arrow is handled,
        // because both depend on what injection supplies.
        ComponentManager.INSTANCE.buildActivityComponent(this).inject(this);
        // The presenter is looked up on each click, not when the listener is created.
        findViewById(R.id.about_licenses).setOnClickListener(v -> aboutPresenter().onLicensesClick());
    }

    private AboutContract.Presenter aboutPresenter() {
        // If the held presenter is not an AboutContract.Presenter, this cast throws
        // ClassCastException.
        return (AboutContract.Presenter) getPresenter();
    }

    @Override
    public void ensurePresenter() {
        aboutPresenter().setFallback(this);
    }

    @Override
    public void showVersion(String versionName, int versionCode) {
        ((TextView) findViewById(R.id.about_version))
                .setText(getString(R.string.about_version, versionName, versionCode));
    }

    @Override
    public void openLicenses() {
        startActivity(new Intent(this, SoftwareLicensesActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the navigator instead of the default handling, and returning
        // true marks the event as handled.
        if (item.getItemId() == android.R.id.home) {
            this.featureNavigator.navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
