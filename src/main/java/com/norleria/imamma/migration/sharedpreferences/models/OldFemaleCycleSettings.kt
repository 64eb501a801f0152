/*
 * Groups cycle settings: luteal phase, cycle and menstruation lengths, an auto mode flag and
 * contraceptive type.
 */
package com.norleria.imamma.migration.sharedpreferences.models

import com.norleria.imamma.migration.sharedpreferences.models.enums.Contraceptive

data class OldFemaleCycleSettings(
    val lutealPhase:Int,
    val autoMode: Boolean,
    val cycleDaysDuration: Int,
    val menstruationDaysDuration: Int,
    val contraceptive: Contraceptive,
)
