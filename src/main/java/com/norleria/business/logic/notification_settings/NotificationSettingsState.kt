/*
 * Holds notification toggles in one of two shapes, and every switch defaults to true when not
 * given.
 */
package com.norleria.business.logic.notification_settings

/**
 * Sealed, so a when over these states can cover both subclasses without an else branch.
 */
sealed class NotificationSettingsState{

    data class UserWithCondition(
        val nextMenstruation: Boolean = true,
        val fertilePhase: Boolean = true,
        val ovulationDay: Boolean = true,
        val month: Boolean = true,
        val quarter: Boolean = true,
        val custom: Boolean = true,
        val marketing: Boolean = true
    ) : NotificationSettingsState()

    /**
     * Keeps only the custom and marketing switches that the other shape also has.
     */
    data class UserWithoutCondition(
        val custom: Boolean = true,
        val marketing: Boolean = true
    ) : NotificationSettingsState()

}
