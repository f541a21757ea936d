/*
 * Holds a data amount in one of four byte units and converts between them in binary steps of 1024.
 * asNearestUnit uses those conversions to pick the largest unit whose value is at least one.
 * toString prints the value followed by the unit name.
 */
package com.cyvano.vpn.sdk.tier.domain.model

import kotlin.math.pow

data class BandwidthValue(val value: Double, val unit : BandwidthUnit) {
    enum class BandwidthUnit { MEGABYTE, GIGABYTE, TERABYTE, PETABYTE}

    /**
     * Tries units from largest down, so 1536 MEGABYTE gives 1.5 in gigabytes and returns 1.5
     * GIGABYTE. Amounts under one gigabyte, including zero or negative ones, stay in megabytes.
     */
    fun asNearestUnit(): BandwidthValue {
        val peta = asPetaByte()
        if(peta >= 1) {
            return BandwidthValue(peta, BandwidthUnit.PETABYTE)
        }

        val tera = asTeraByte()
        if(tera >= 1) {
            return BandwidthValue(tera, BandwidthUnit.TERABYTE)
        }

        val giga = asGigaByte()
        if(giga >= 1) {
            return BandwidthValue(giga, BandwidthUnit.GIGABYTE)
        }

        return BandwidthValue(asMegaByte(), BandwidthUnit.MEGABYTE)
    }

    /**
     * Each step up multiplies by 1024, so 2 TERABYTE is 2097152 megabytes.
     */
    fun asMegaByte() = when(unit) {
        BandwidthUnit.MEGABYTE -> value
        BandwidthUnit.GIGABYTE -> value * 1024
        BandwidthUnit.TERABYTE -> value * 1024.0.pow(2.0)
        BandwidthUnit.PETABYTE -> value * 1024.0.pow(3.0)
    }

    fun asGigaByte() = when(unit) {
        BandwidthUnit.MEGABYTE -> value / 1024
        BandwidthUnit.GIGABYTE -> value
        BandwidthUnit.TERABYTE -> value * 1024
        BandwidthUnit.PETABYTE -> value * 1024.0.pow(2.0)
    }

    fun asTeraByte() = when(unit) {
        BandwidthUnit.MEGABYTE -> value / 1024.0.pow(2.0)
        BandwidthUnit.GIGABYTE -> value / 1024
        BandwidthUnit.TERABYTE -> value
        BandwidthUnit.PETABYTE -> value * 1024
    }

    fun asPetaByte() = when(unit) {
        BandwidthUnit.MEGABYTE -> value / 1024.0.pow(3.0)
        BandwidthUnit.GIGABYTE -> value / 1024.0.pow(2.0)
        BandwidthUnit.TERABYTE -> value / 1024
        BandwidthUnit.PETABYTE -> value
    }

    override fun toString(): String {
        return "${value} ${unit.name}"
    }
}
