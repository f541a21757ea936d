package com.cyvano.vpn.sdk.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/**
 * Utility class that identify information about device
 */
class DeviceInfoUtil {

    companion object {

        /**
         * Checks if this is a TV device
         *
         */
        @JvmStatic
        fun isTV(context: Context): Boolean {
            val modeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Compares only the current mode type, so any other type, such as desk or car, returns
            // false.
            return modeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        }

    }
}
