/*
 * Confirmation dialog fragment built as an AlertDialog with a title, a message and confirm and
 * cancel buttons. The host gives it a no-argument listener through setConfirmListener before
 * showing it. The confirm button invokes that listener if one is set, and cancel adds nothing to
 * the dialog's own dismissal. A static Companion supplies the tag the host uses when showing the
 * dialog.
 */
package com.velvivia.consumervpn.presentation.features.support;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.StringResource;

public final class ContactSupportDialog extends DialogFragment {
    public static final Companion Companion;
    private static final String tag;
    /**
     * Stays null until setConfirmListener is called; while it is null, confirm only closes the
     * dialog.
     */
    private Function0 confirmListener;

    /**
     * The listener is read at click time, so a listener set after the dialog was built still takes
     * effect.
     */
    private static final void onPositiveClick(ContactSupportDialog contactSupportDialog, DialogInterface dialogInterface, int i) {
        Function0 listener = contactSupportDialog.confirmListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    private static final void onNegativeClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(StringResource.supportDialogTitle))
                .setMessage(getString(StringResource.supportDialogMessage))
                .setPositiveButton(getString(StringResource.supportDialogConfirm), (dialogInterface, i) -> ContactSupportDialog.onPositiveClick(this, dialogInterface, i))
                .setNegativeButton(getString(StringResource.supportDialogCancel), ContactSupportDialog::onNegativeClick)
                .create();
        // Throws if create() returned null.
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        return dialog;
    }

    public final void setConfirmListener(Function0 listener) {
        this.confirmListener = listener;
    }

    public static final class Companion {
        public final String getTag() {
            return ContactSupportDialog.tag;
        }

        private Companion() {
        }

        /**
         * The marker argument is unused and only selects this constructor, which the static
         * initializer calls with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        // Companion is assigned first. tag is the Companion class name, for example
        // "com.velvivia.consumervpn.presentation.features.support.ContactSupportDialog$Companion".
        tag = companion.getClass().getName();
    }
}
