/*
 * Holds pregnancy state, redating days and a child name that may be null.
 */
package com.norleria.imamma.migration.sharedpreferences.models

import com.norleria.imamma.migration.sharedpreferences.models.enums.PregnantState

data class OldPregnantSettings(
    val pregnantState: PregnantState,
    val redatingDays:Int,
    val childName:String?,
)
