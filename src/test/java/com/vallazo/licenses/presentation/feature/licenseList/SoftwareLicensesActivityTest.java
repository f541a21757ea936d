/*
 * Opens the software licenses screen, with the licenses initializer reading from app resources,
 * and checks the list and what tapping an entry does. I/O work runs on the trampoline scheduler,
 * so loading finishes on the test thread. The main looper is idled before the list is measured.
 * RxJava hooks are reset after each test, so later tests get the normal schedulers again.
 */
package com.vallazo.licenses.presentation.feature.licenseList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.content.ResourceContentProvider;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import licenses.R;
import licenses.SoftwareLicensesPresenter;
import licensesetup.LicensesInitializer;
import model.SoftwareLicense;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SoftwareLicensesActivityTest {
    private SoftwareLicensesActivity activity;
    private RecyclerView list;

    @Before
    public void startLicences() {
        // Work subscribed on the io scheduler runs at once on the calling thread. This must be set
        // before the activity is built.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // as the application does at start
        LicensesInitializer.INSTANCE.initialize(app, new ResourceContentProvider(app.getResources()));
        activity = Robolectric.buildActivity(SoftwareLicensesActivity.class).setup().get();
        // Runs whatever was posted to the main thread, so the loaded entries reach the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.licensesList);
        // Robolectric does not lay views out by itself. Measuring and laying out the list makes
        // the RecyclerView create the child views that getChildAt reads.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void listsTheLicences() {
        // The adapter holds one item more than the 23 licences, and child 1, not child 0, is the
        // entry checked here.
        assertEquals(23 + 1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(1).findViewById(R.id.licenseName);
        assertEquals("OkHttp", name.getText().toString());
        TextView types = list.getChildAt(1).findViewById(R.id.licenseType);
        assertEquals("Square, Inc.", types.getText().toString());
    }

    @Test
    public void httpsLinkOpensTheWebView() {
        // An entry with an https link starts the web view activity and passes the link as the
        // REQUEST_URL_KEY extra. That activity is then built from the intent to check the page it
        // loaded.
        list.getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://square.github.io/okhttp/", next.getStringExtra("REQUEST_URL_KEY"));
        CustomWebViewActivity webViewActivity = Robolectric.buildActivity(CustomWebViewActivity.class, next).setup().get();
        WebView webView = webViewActivity.findViewById(R.id.webView);
        assertEquals("https://square.github.io/okhttp/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void otherLinkShowsTheMessage() {
        ((SoftwareLicensesPresenter) activity.getPresenter()).onLicenseClicked(
                new SoftwareLicense("Example", "Licensed.", Collections.singletonList("MIT"), "http://example.org/"));

        assertEquals("This link cannot be opened: http://example.org/", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
