/*
 * Support-contact form screen that forwards user actions to its presenter and applies the
 * presenter's results to a view-binding layout. onCreate inflates the binding, injects
 * dependencies and subscribes to clicks on the diagnostics checkbox. The menu's submit action
 * sends the email text to the presenter, which can in turn set an email error, the progress footer
 * and diagnostics state, show logs, open a URL, show a toast or show a dialog whose confirm button
 * calls sendSupportRequest.
 */
package com.velvivia.consumervpn.presentation.features.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.di.component.ComponentManager;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.mvp.MvpActivity;

import io.reactivex.Observable;

import resources.IdResource;

import resources.PreferencesResource;

import resources.StringResource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.rxkotlin.DisposableKt;

import support.ContactSupportPresenter;

import support.ContactSupportView;

import viewbinding.FormLayoutBinding;

public final class ContactSupportActivity extends MvpActivity implements ContactSupportView {
    /**
     * Holds the click subscription so that onDestroy can dispose it and no callback reaches a
     * destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private FormLayoutBinding binding;

    /**
     * The event carries only Unit, so the checked state is read from the checkbox itself when the
     * event arrives.
     */
    public void onToggleDiagnostics(Unit unit) {
        ((ContactSupportPresenter) getPresenter()).onDiagnosticsToggled(binding.checkBox.isChecked());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setContentView and before any callback reads its fields.
        binding = FormLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ComponentManager.INSTANCE.buildActivityComponent(this).inject(this);
        Observable clicks = RxView.clicks(binding.checkBox);
        // throttleFirst passes a click and drops later ones for 500 ms after it; for example,
        // clicks at 0, 200 and 600 ms deliver those at 0 and 600.
        Observable observable = clicks.observeOn(AndroidSchedulers.mainThread()).throttleFirst(500L, TimeUnit.MILLISECONDS);
        Function1 toggleAction = new ToggleDiagnosticsAction();
        Disposable it = observable.subscribe(t -> toggleAction.invoke(t));
        DisposableKt.addTo(it, disposables);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(PreferencesResource.contactSupport, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Both handled cases still go on to the superclass call, and its result is what gets
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // String.valueOf turns a null text into the string "null" instead of throwing.
            case IdResource.actionSubmit:
                ((ContactSupportPresenter) getPresenter()).onSubmit(String.valueOf(binding.inputEdit.getText()));

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setEmailError(boolean showError) {
        // Passing null clears the error, so false removes any earlier message.
        binding.inputLayout.setError(showError ? getString(StringResource.emailError) : null);
    }

    @Override
    public void openUrl(String supportUrl) {
        Intrinsics.checkNotNullParameter(supportUrl, "supportUrl");
        // Any exception from parsing the URL or starting the activity, such as when no app handles
        // the intent, is reported to the presenter instead of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(supportUrl));
            startActivity(intent);
        } catch (Exception e) {
            ((ContactSupportPresenter) getPresenter()).onUrlOpenFailed();
        }
    }

    @Override
    public void showDialog() {
        ContactSupportDialog dialog = new ContactSupportDialog();
        dialog.setConfirmListener(new SupportRequestAction());
        dialog.show(getSupportFragmentManager(), ContactSupportDialog.Companion.getTag());
    }

    @Override
    public void showToast(String supportUrl) {
        Intrinsics.checkNotNullParameter(supportUrl, "supportUrl");
        Toast.makeText(this, getString(StringResource.openSupportUrlMessage, supportUrl), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.footerBinding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void attach() {
        ((ContactSupportPresenter) getPresenter()).attach(this);
    }

    @Override
    public void setDiagnosticsChecked(boolean checked) {
        binding.checkBox.setChecked(checked);
        // Helper text visibility follows the checked state, so logs set by showLogs are visible
        // only while diagnostics are checked.
        binding.helperText.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLogs(String logs) {
        Intrinsics.checkNotNullParameter(logs, "logs");
        binding.helperText.setText(logs);
    }

    /**
     * Function object that the dialog invokes on confirm; it calls sendSupportRequest on this
     * activity's presenter.
     */
    final class SupportRequestAction extends Lambda implements Function0 {
        SupportRequestAction() {
            super(0);
        }

        public final void onSupportRequested() {
            ((ContactSupportPresenter) ContactSupportActivity.this.getPresenter()).sendSupportRequest();
        }

        @Override
        public Object invoke() {
            onSupportRequested();
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapter through which the click subscription reaches onToggleDiagnostics; the cast to Unit
     * matches what RxView.clicks emits.
     */
    final class ToggleDiagnosticsAction extends Lambda implements Function1 {
        ToggleDiagnosticsAction() {
            super(1);
        }

        @Override
        public Object invoke(Object t) {
            onToggleDiagnostics((Unit) t);
            return Unit.INSTANCE;
        }
    }
}
