/*
 * Builds the About screen through its whole lifecycle and checks the version line it shows. It
 * then taps the licences entry and checks that the next activity started is the licence list, read
 * back as a class name through Screens.nextStarted.
 */
package com.velvivia.consumervpn.presentation.features.about;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensTheLicences() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 2.2.0 (build 19)", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        about.findViewById(R.id.about_licenses).performClick();
        assertEquals(SoftwareLicensesActivity.class.getName(), Screens.nextStarted(about));
    }
}
