/*
 * Holds a whole-number period in days, weeks, months or years and converts it to each unit as a
 * Double. asNearestUnit uses those conversions to pick the largest unit that reaches at least one.
 */
package com.cyvano.vpn.sdk.tier.domain.model

data class TimeIntervalValue(val value: Int, val unit : TimeIntervalUnit) {
    enum class TimeIntervalUnit { DAY, WEEK, MONTH, YEAR }

    /**
     * Results are cut down by toInt, so 45 DAY gives 1.5 months and becomes 1 MONTH. Zero or
     * negative values end up in days.
     */
    fun asNearestUnit(): TimeIntervalValue {
        val years = asYears()
        if(years >= 1) {
            return TimeIntervalValue(years.toInt(), TimeIntervalUnit.YEAR)
        }

        val months = asMonths()
        if(months >= 1) {
            return TimeIntervalValue(months.toInt(), TimeIntervalUnit.MONTH)
        }

        val weeks = asWeeks()
        if(weeks >= 1) {
            return TimeIntervalValue(weeks.toInt(), TimeIntervalUnit.WEEK)
        }

        return TimeIntervalValue(asDays().toInt(), TimeIntervalUnit.DAY)
    }

    /**
     * Uses fixed lengths of 7, 30 and 365 days, not calendar dates.
     */
    fun asDays() = when(unit) {
        TimeIntervalUnit.DAY -> 1.0 * value
        TimeIntervalUnit.WEEK -> 7.0 * value
        TimeIntervalUnit.MONTH -> 30.0 * value
        TimeIntervalUnit.YEAR -> 365.0 * value
    }

    /**
     * Counts a month as 4 weeks and a year as 48.
     */
    fun asWeeks() = when(unit) {
        TimeIntervalUnit.DAY -> value / 7.0
        TimeIntervalUnit.WEEK -> value.toDouble()
        TimeIntervalUnit.MONTH -> 4.0 * value
        TimeIntervalUnit.YEAR -> 48.0 * value
    }

    fun asMonths() = when(unit) {
        TimeIntervalUnit.DAY -> value / 30.0
        TimeIntervalUnit.WEEK -> value / 4.0
        TimeIntervalUnit.MONTH -> value.toDouble()
        TimeIntervalUnit.YEAR -> 12.0 * value
    }

    fun asYears() = when(unit) {
        TimeIntervalUnit.DAY -> value / 365.0
        TimeIntervalUnit.WEEK -> value / 48.0
        TimeIntervalUnit.MONTH -> value / 12.0
        TimeIntervalUnit.YEAR -> value.toDouble()
    }
}
