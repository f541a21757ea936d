package com.velvivia.consumervpn.presentation.notification

import android.app.Notification

/**
 * A notification of the app and the id it is posted under.
 */
interface NotificationTemplate {
    val id: Int
    val notification: Notification
}
