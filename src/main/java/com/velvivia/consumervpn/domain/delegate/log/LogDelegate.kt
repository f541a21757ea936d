/*
 * Supplies the application logs as one String, emitted once.
 */
package com.velvivia.consumervpn.domain.delegate.log

import io.reactivex.Single

interface LogDelegate {

    val applicationLogs: Single<String>
}
