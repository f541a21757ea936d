package com.vallazo.licenses.presentation.feature.customWebview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.injection.ComponentHolder;
import app.presenter2.Presenter;
import app.presenter2.StartableView;

import base.BaseActivity;

import licenses.R;

/**
 * Shows the page whose URL WebViewNavigator put in the REQUEST_URL_KEY extra.
 */
public final class CustomWebViewActivity extends BaseActivity implements StartableView {

    public static final String REQUEST_URL_KEY = "REQUEST_URL_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_webview);
        // Pages opened from the license link stay in this screen instead of going to a browser.
        ((WebView) findViewById(R.id.webView)).setWebViewClient(new WebViewClient());
        ComponentHolder.INSTANCE.getComponent(this).injectCustomWebView(this);
    }

    @Override
    public void loadLicenses() {
        ((Presenter) getPresenter()).update(this);
    }

    @Override
    public void render() {
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra(REQUEST_URL_KEY));
    }
}
