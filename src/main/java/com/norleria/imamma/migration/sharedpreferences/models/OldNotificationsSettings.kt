/*
 * Holds on/off flags for four notification kinds, one Boolean each.
 */
package com.norleria.imamma.migration.sharedpreferences.models

data class OldNotificationsSettings(
    val nextMenstruation : Boolean,
    val fertility : Boolean,
    val ovulation : Boolean,
    val monthNotification : Boolean
)
