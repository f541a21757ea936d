/*
 * submit types an address and presses the submit menu item; confirm waits for the support dialog
 * and presses its positive button. The tests cover three cases: the field error for a bad address,
 * the mail intent with diagnostics for a good one, and the toast shown when no activity can take
 * that intent.
 */
package com.velvivia.consumervpn.presentation.features.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.presentation.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactSupportActivityTest {
    private final ContactSupportActivity support = Robolectric.buildActivity(ContactSupportActivity.class).setup().get();

    private void submit(String email) {
        ((TextView) support.findViewById(R.id.form_input)).setText(email);
        shadowOf(support).clickMenuItem(R.id.action_submit);
        // Lets validation, and any dialog it opens, run on the main thread before the caller
        // checks.
        Screens.idleUntil(() -> true);
    }

    private void confirm() {
        // The dialog is found by the tag its Kotlin companion defines, so the lookup follows
        // whatever tag that is.
        String tag = ContactSupportDialog.Companion.getTag();
        Screens.idleUntil(() -> support.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) support.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> true);
    }

    @Test
    public void badEmailShowsTheError() {
        submit("not an address");
        assertEquals(support.getString(R.string.support_email_error),
                String.valueOf(((TextInputLayout) support.findViewById(R.id.form_input_layout)).getError()));
        // A rejected address must not open the confirmation dialog.
        assertNull(support.getSupportFragmentManager().findFragmentByTag(ContactSupportDialog.Companion.getTag()));
    }

    @Test
    public void goodEmailConfirmsAndOpensTheSupportAddressWithTheDiagnostics() {
        support.findViewById(R.id.check_box).performClick();
        TextView helper = support.findViewById(R.id.form_helper);
        // Ticking the box fills the helper text with the diagnostics asynchronously, so the test
        // waits for it to be non-empty before looking for the version.
        Screens.idleUntil(() -> helper.getText().length() > 0);
        assertTrue(helper.getText().toString().contains("2.2.0 (19)"));

        submit("carol@example.com");
        confirm();

        Intent open = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        Uri address = open.getData();
        assertEquals("mailto:support@service.example", address.toString().substring(0, address.toString().indexOf('?')));
        // A mailto URI is opaque and getQueryParameter rejects it, so its query is moved onto a
        // hierarchical URI to read the body parameter.
        String body = Uri.parse("x://y" + address.toString().substring(address.toString().indexOf('?'))).getQueryParameter("body");
        assertTrue(body.contains("carol@example.com"));
        assertTrue(body.contains("2.2.0 (19)"));
    }

    @Test
    public void aFailedOpenSaysWhereToWrite() {
        // With activity checking on, starting an intent that no activity resolves fails; the app
        // must then fall back to a toast naming the support address.
        shadowOf(support.getApplication()).checkActivities(true);
        submit("carol@example.com");
        confirm();
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(support.getString(R.string.support_open_failed, "support@service.example"), ShadowToast.getTextOfLatestToast());
    }
}
