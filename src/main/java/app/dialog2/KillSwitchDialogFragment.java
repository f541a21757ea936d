package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KillSwitchDialogFragment extends androidx.fragment.app.DialogFragment implements DialogInterface.OnClickListener {

    private DialogActionListener listener;
    /**
     * Shared factory instance. The marker constructor only forwards to the private one.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {

        public KillSwitchDialogFragment create() {
            return new KillSwitchDialogFragment();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        Dialog dialog = null;
        // The builder dialog is made only when getContext() returns a context, and both buttons call back
        // into onClick.
        if (context != null) {
            dialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setTitle(app.resources.StringResource.killSwitchDialogTitle)
                    .setMessage(app.resources.StringResource.killSwitchDialogMessage)
                    .setPositiveButton(app.resources.StringResource.killSwitchDialogPositive, this)
                    .setNegativeButton(app.resources.StringResource.dialogNegative, this)
                    .setCancelable(false)
                    .create();
        }

        if (dialog == null) {
            // Call super implementation if the dialog is null.
            dialog = super.onCreateDialog(savedInstanceState);
            Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        }

        return dialog;
    }

    public final void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starts at BUTTON_NEGATIVE, so each button reports its own code. Any other code reports
        // nothing.
        int result = DialogInterface.BUTTON_NEGATIVE;
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                if (listener != null) {
                    // Both buttons report the same tag, so listeners tell them apart by the code.
                    listener.onAction(result, "consumer:KillSwitchDialogTag");
                }
                break;
            case DialogInterface.BUTTON_POSITIVE:
                result = DialogInterface.BUTTON_POSITIVE;
                if (listener != null) {
                    listener.onAction(result, "consumer:KillSwitchDialogTag");
                }
                break;
        }
        // dismiss and onDismiss run on every click, even codes that reached no listener.
        dismiss();
        if (dialog != null) {
            onDismiss(dialog);
        }
    }
}
