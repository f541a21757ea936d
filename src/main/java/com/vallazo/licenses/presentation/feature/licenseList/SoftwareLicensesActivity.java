/*
 * Shows a list of software licenses and hands user actions to a presenter. The constructor builds
 * the list adapter with a click listener that forwards each tapped license to the presenter.
 * onCreate then inflates the layout, runs dependency injection, which fills featureNavigator, and
 * wires the adapter, layout manager, divider and toolbar. The presenter drives the screen back
 * through the view methods: showLicenses replaces the adapter's data, showInvalidLicenseLink shows
 * a toast, and openLicenseLink hands the URL to the navigator. View lookups go through a
 * per-activity cache that maps ids to views.
 */
package com.vallazo.licenses.presentation.feature.licenseList;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.ComponentHolder;
import app.licenses.LicenseListAdapter;
import app.navigation.SoftwareLicensesPresenterProvider;
import licenses.R;

import base.BaseActivity;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import licenses.SoftwareLicensesPresenter;
import licenses.SoftwareLicensesView;

import model.SoftwareLicense;

import kotlin.Unit;

/**
 * Software licenses activity
 */
public final class SoftwareLicensesActivity extends BaseActivity implements SoftwareLicensesView {

    /**
     * Filled by the injection call in onCreate; openLicenseLink throws an uninitialized-property
     * exception if it is still null.
     */
    public SoftwareLicensesPresenterProvider featureNavigator;

    private final LicenseListAdapter adapter;
    private HashMap _$_findViewCache;

    /**
     * Kotlin one-argument function given to the adapter. The presenter is fetched only when a
     * click arrives, so the listener can be built in the constructor, before onCreate has run.
     */
    private final class LicenseClickListener extends Lambda implements Function1 {

        LicenseClickListener() {
            super(1);
        }

        public final void onLicenseClick(SoftwareLicense it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            ((SoftwareLicensesPresenter) getPresenter()).onLicenseClicked(it);
        }

        /**
         * Casts the argument to SoftwareLicense, so any other type fails with ClassCastException,
         * and returns Unit as Kotlin function types require.
         */
        @Override
        public Object invoke(Object o) {
            onLicenseClick((SoftwareLicense) o);
            return Unit.INSTANCE;
        }
    }

    public SoftwareLicensesActivity() {

        adapter = new LicenseListAdapter(new LicenseClickListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_licenses);

        ComponentHolder.INSTANCE.getComponent(this).injectSoftwareLicenses(this);

        RecyclerView licensesList = (RecyclerView) _$_findCachedViewById(R.id.licensesList);
        Intrinsics.checkExpressionValueIsNotNull(licensesList, "licensesList");
        licensesList.setAdapter(adapter);

        licensesList = (RecyclerView) _$_findCachedViewById(R.id.licensesList);
        Intrinsics.checkExpressionValueIsNotNull(licensesList, "licensesList");
        // The divider below is vertical, to match this vertical layout manager.
        licensesList.setLayoutManager(new LinearLayoutManager(this));

        ((RecyclerView) _$_findCachedViewById(R.id.licensesList)).addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        );

        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));

        // The toolbar from the layout was just made the action bar, and the up arrow is enabled
        // only if an action bar is actually returned.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public void showLicenses(List licenses) {
        Intrinsics.checkParameterIsNotNull(licenses, "licenses");
        adapter.setSoftwareLicenseList(licenses);
    }

    /**
     * Looks up a view by id once and keeps it in a map created on first use. A null result is
     * stored too, but a stored null reads the same as a missing entry, so the next call searches
     * the view tree again; calls made before setContentView therefore leave nothing lasting in the
     * cache.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showInvalidLicenseLink(String website) {
        Intrinsics.checkParameterIsNotNull(website, "website");
        Toast.makeText(this, getString(R.string.invalidLicenseLink, website), Toast.LENGTH_LONG).show();
    }

    @Override
    public void loadLicenses() {

        ((SoftwareLicensesPresenter) getPresenter()).update(this);
    }

    @Override
    public void openLicenseLink(String website) {
        Intrinsics.checkParameterIsNotNull(website, "website");
        SoftwareLicensesPresenterProvider provider = featureNavigator;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureNavigator");
        }
        provider.openUrl(website);
    }
}
