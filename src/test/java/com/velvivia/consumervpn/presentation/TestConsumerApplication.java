package com.velvivia.consumervpn.presentation;

import static org.robolectric.Shadows.shadowOf;

import androidx.work.testing.WorkManagerTestInitHelper;

/**
 * The application Robolectric creates for the tests (it takes "Test" + the manifest's application
 * class when there is one): the app with work-testing's WorkManager (synchronous; periodic work
 * runs when a test drives it), put in place before the graph takes it; the app's own start of
 * WorkManager (startup.ContextInitializer) then keeps it.
 */
public class TestConsumerApplication extends ConsumerApplication {
    @Override
    public void onCreate() {
        shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false);
        WorkManagerTestInitHelper.initializeTestWorkManager(this);
        super.onCreate();
    }
}
