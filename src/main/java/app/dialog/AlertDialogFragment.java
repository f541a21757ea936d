/*
 * Shows a non-cancelable alert with a fixed title, message and positive and negative buttons, and
 * acts as the click handler for both buttons. A click passes the button type to the listener given
 * to setListener, if there is one, then closes the dialog. Instances come from
 * Companion.newInstance, which attaches an empty argument bundle. Companion.getTag returns a tag
 * shared by every instance.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.StringResource;

public final class AlertDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public static final AlertDialogFragment.Factory Companion = new AlertDialogFragment.Factory((DefaultConstructorMarker)null);
    /**
     * Built from a fixed prefix plus the Factory class name, so every instance gets the same tag.
     */
    private static final String TAG = "com.velvivia.consumervpn:" + AlertDialogFragment.Companion.getClass().getName();
    private ButtonClickListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog stays null when the fragment has no context, for example when it is not
        // attached.
        Dialog dialog = null;
        Context context = this.getContext();
        if (context != null) {
            AlertDialog.Builder builder = (new AlertDialog.Builder(this.requireContext())).setTitle(StringResource.TITLE).setMessage(StringResource.MESSAGE)
                    .setPositiveButton(StringResource.POSITIVE, this).setNegativeButton(StringResource.NEGATIVE, this)
                    .setCancelable(false);
            dialog = builder.create();
        }

        // Without a context, the default dialog from DialogFragment is used instead.
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
            Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        }

        return dialog;
    }

    public final void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int buttonType) {
        // A null listener is allowed; the click then only closes the dialog.
        ButtonClickListener listener = this.listener;
        if (listener != null) {
            listener.onButtonClick(buttonType);
        }
        // The listener is notified before dismissing, so it runs while the fragment is still
        // shown.
        this.dismiss();
        if (dialogInterface != null) {
            // onDismiss is also called directly with the clicked dialog.
            this.onDismiss(dialogInterface);
        }
    }

    public static final class Factory {

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return AlertDialogFragment.TAG;
        }

        public final AlertDialogFragment newInstance() {
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            alertDialogFragment.setArguments(new Bundle());
            return alertDialogFragment;
        }

        private Factory() {
        }

    }
}
