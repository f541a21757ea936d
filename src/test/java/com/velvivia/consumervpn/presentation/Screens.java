package com.velvivia.consumervpn.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What Android does for the app's screens in the tests: starting the activity an intent names,
 * running the main thread while the app works, typing and tapping.
 */
public final class Screens {
    private static final long TIMEOUT_MILLIS = 15000;

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread until done holds or the timeout passes. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The activity the given one starts next (its class name), or null. */
    public static String nextStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Types into the login screen and taps Log in; returns the message it shows, if any. */
    public static String logIn(Activity login, String username, String password) {
        ((TextView) login.findViewById(R.id.username_input)).setText(username);
        ((TextView) login.findViewById(R.id.password_input)).setText(password);
        shadowOf(login).clearNextStartedActivities();
        login.findViewById(R.id.primary_button).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on a new login screen; the Home it opens. */
    public static ActivityController<HomeActivity> logInToHome(String username, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, username, password);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** Selects a tab of Home's bottom navigation. */
    public static void showTab(Activity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        idleUntil(() -> true);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
