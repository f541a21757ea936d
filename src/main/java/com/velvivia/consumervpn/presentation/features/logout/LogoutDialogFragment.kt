/*
 * Shows a logout alert with confirm and cancel buttons that cannot be dismissed by back or outside
 * taps, and forwards the pressed button to an optional callback.
 */
package com.velvivia.consumervpn.presentation.features.logout

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvivia.consumervpn.R

class LogoutDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    /**
     * When null, a click only dismisses the dialog.
     */
    var onResultCallback: OnLogoutDialogResult? = null

    /**
     * The which value is the DialogInterface button constant: BUTTON_POSITIVE (-1) for confirm,
     * BUTTON_NEGATIVE (-2) for cancel. The callback runs before dismissal.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onResultCallback?.onLogoutDialogResponse(which)
        dismiss()
        dialog?.let(::onDismiss)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity, the builder is skipped and the base DialogFragment dialog is
        // returned.
        return activity
                ?.let { createLogoutDialog() }
                ?.create()
                ?: super.onCreateDialog(savedInstanceState)
    }

    private fun createLogoutDialog(): AlertDialog.Builder =
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.logout_dialog_label_title)
                    .setMessage(R.string.logout_dialog_label_message)
                    .setPositiveButton(R.string.generic_button_confirm, this)
                    .setNegativeButton(R.string.generic_button_cancel, this)
                    .setCancelable(false)

    companion object {
        val TAG: String = "com.velvivia.consumervpn:${javaClass.name}"

        fun newInstance(): LogoutDialogFragment =
                LogoutDialogFragment().apply { arguments = Bundle() }
    }
}
