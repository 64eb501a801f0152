package com.norleria.business.actions.fertility

/**
 * Declares settings setters: the notification and auto-duration toggles take Booleans, and the
 * three durations take counts of days as Int.
 */
interface FertilitySettingsActions {
    fun nextMenstruationNotification(enabled: Boolean)
    fun ovulationDayNotification(enabled: Boolean)
    fun fertilePhaseBeginNotification(enabled: Boolean)
    /**
     * This signature puts no range on the day count it receives.
     */
    fun menstrualPhaseDuration(days: Int)
    fun lutealPhaseDuration(days: Int)
    fun periodDuration(days: Int)
    fun autoPeriodDuration(enabled: Boolean)
    fun pregnant()
    fun menstrualHistory()
}
