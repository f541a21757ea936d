/*
 * Module that holds one activity, checked for null when constructed, and builds a WebViewNavigator
 * for that activity on each provideActivityHelper call.
 */
package app.di4;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation.SoftwareLicensesPresenterProvider;
import app.navigation.WebViewNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    public final SoftwareLicensesPresenterProvider provideActivityHelper() {
        // Each call builds a new navigator, and every navigator shares the same activity.
        return new WebViewNavigator(this.activity);
    }
}
