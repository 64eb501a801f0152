/*
 * Declares seven operations that each take the new checked Boolean for one notification kind.
 * Implementers therefore handle each toggle separately rather than receiving all settings at once.
 */
package com.norleria.business.actions.profile

interface NotificationSettingsActions {
    fun fertilePhaseNotification(checked: Boolean)
    fun nextMenstruationNotification(checked: Boolean)
    fun ovulationDayNotification(checked: Boolean)
    fun marketingNotifications(checked: Boolean)
    fun customNotifications(checked: Boolean)
    fun monthNotification(checked: Boolean)
    fun quarterNotification(checked: Boolean)
}
