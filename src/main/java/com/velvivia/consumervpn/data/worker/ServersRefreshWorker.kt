package com.velvivia.consumervpn.data.worker

/**
 * 15 * 60 * 1000 = 900,000 ms.
 */
private const val FIFTEEN_MINUTES_IN_MILLISECONDS = 15 * 60 * 1000L
/**
 * 2 * 60 * 60 * 1000 = 7,200,000 ms.
 */
private const val TWO_HOURS_IN_MILLISECONDS = 2 * 60 * 60 * 1000L
