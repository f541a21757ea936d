package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import jd.g_2;
import jd.k_2;

public final class KillSwitchDialogFragment extends androidx.fragment.app.d_2 implements DialogInterface.OnClickListener {

    private DialogActionListener listener;
    /**
     * Shared factory instance. The g_2 constructor only forwards to the private one.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {

        public KillSwitchDialogFragment create() {
            return new KillSwitchDialogFragment();
        }

        public Factory(g_2 marker) {
            this();
        }

        private Factory() {
        }
    }

    @Override
    public Dialog R2(Bundle savedInstanceState) {
        Context context = n0();
        Dialog dialog = null;
        // The builder dialog is made only when n0() returns a context, and both buttons call back
        // into onClick.
        if (context != null) {
            dialog = new androidx.appcompat.app.b_2.a_2(context)
                    .q(app.resources.StringResource.killSwitchDialogTitle)
                    .g(app.resources.StringResource.killSwitchDialogMessage)
                    .m(app.resources.StringResource.killSwitchDialogPositive, this)
                    .j(app.resources.StringResource.dialogNegative, this)
                    .d(false)
                    .a();
        }

        if (dialog == null) {
            // Call super implementation if the dialog is null.
            dialog = super.R2(savedInstanceState);
            k_2.e(dialog, "onCreateDialog(...)");
        }

        return dialog;
    }

    public final void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starts at -2, so the negative button reports -2 and the positive -1. Any other code
        // reports nothing.
        int result = -2;
        switch (which) {
            case -2:
                if (listener != null) {
                    // Both buttons report the same tag, so listeners tell them apart by the code.
                    listener.onAction(result, "consumer:KillSwitchDialogTag");
                }
                break;
            case -1:
                result = -1;
                if (listener != null) {
                    listener.onAction(result, "consumer:KillSwitchDialogTag");
                }
                break;
        }
        // N2 and onDismiss run on every click, even codes that reached no listener.
        N2();
        if (dialog != null) {
            onDismiss(dialog);
        }
    }
}
