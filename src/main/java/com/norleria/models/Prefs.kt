/*
 * Gathers preference key strings by feature area. Every key starts with im_prefs_ followed by its
 * area, so two areas cannot produce the same string. Only constants live here, and nothing is read
 * or written. Each const val is inlined into calling code at compile time, so a changed value
 * reaches a caller only once that caller is recompiled. Any data saved under the old string stays
 * under it.
 */
package com.norleria.models

object Prefs {

    /**
     * Key names record no value types, so every reader and writer of a key must agree on one; for
     * example, a uid written as a String must be read as one.
     */
    object App {

        // TODO: USE [object::class.java.simpleName + "_preference"]

        const val askVoicePermission = "im_prefs_app_ask_voice_permission"
        const val forceGL2 = "im_prefs_app_force_gl2"
        const val status = "im_prefs_app_status"
        const val uid = "im_prefs_app_uid"
        const val showPolicyUpdate = "im_prefs_app_show_policy_update"
        const val userGenre = "im_prefs_app_user_genre"
    }

    object Chat {
        const val soundEnabled = "im_prefs_chat_sound_enabled"
        const val rulesShown = "im_prefs_chat_rules_shown"
    }

    object Auth {
        const val loginDate = "im_prefs_auth_login_date"
        const val token = "im_prefs_auth_token"
        const val email = "im_prefs_auth_email"
        const val password = "im_prefs_auth_password"
        const val registered = "im_prefs_auth_registered"
    }

    /**
     * One completion-flag key per migration step, done and then doneV2 to doneV8. A new step needs
     * a fresh string, because reusing one would make an earlier step's saved flag look like the
     * new step's.
     */
    object Migration {
        const val done = "im_prefs_migration_done"
        const val doneV2 = "im_prefs_migration_done_v2"
        const val doneV3 = "im_prefs_migration_done_v3"
        const val doneV4 = "im_prefs_migration_done_v4"
        const val doneV5 = "im_prefs_migration_done_v5"
        const val doneV6 = "im_prefs_migration_done_v6"
        const val doneV7 = "im_prefs_migration_done_v7"
        const val doneV8 = "im_prefs_migration_done_v8"
        const val medic = "im_prefs_migration_medic"
    }

    object Pregnancy {
        const val theme = "im_prefs_pregnancy_theme"
    }

    /**
     * The days suffix in three of these strings fixes their unit; autoPeriodDuration names none.
     */
    object Fertility {
        const val periodDurationDays = "im_prefs_fertility_period_duration_days"
        const val autoPeriodDuration = "im_prefs_fertility_auto_period_duration"
        const val menstrualFlowDurationDays = "im_prefs_fertility_menstrual_flow_duration_days"
        const val lutealPhaseDurationDays = "im_prefs_fertility_luteal_phase_duration_days"
    }

    object Shopping {
        const val selectionId = "im_prefs_shopping_selection_id"
    }

    object Versioning {
        const val cacheVersioning = "im_prefs_versioning"
    }

    /**
     * Each notification kind pairs its key with a matching CurrentDaySeconds key, whose suffix
     * gives that value's unit as seconds.
     */
    object Notifications {
        const val pushToken = "im_prefs_notifications_push_token"

        const val nextMenstruationNotification = "im_prefs_notifications_next_menstruation_notification"
        const val menstruationNotificationCurrentDaySeconds = "im_prefs_notifications_menstruation_notification_current_day_seconds"

        const val fertilePhaseBeginNotification = "im_prefs_notifications_fertile_phase_begin_notification"
        const val fertilePhaseNotificationCurrentDaySeconds = "im_prefs_notifications_fertile_phase_notification_current_day_seconds"

        const val ovulationDayNotification = "im_prefs_notifications_ovulation_day_notification"
        const val ovulationNotificationCurrentDaySeconds = "im_prefs_notifications_ovulation_notification_current_day_seconds"

        const val monthNotification = "im_prefs_notifications_month_notification"
        const val monthNotificationCurrentDaySeconds = "im_prefs_notifications_month_notification_current_day_seconds"

        const val quarterNotification = "im_prefs_notifications_quarter_notification"
        const val quarterNotificationCurrentDaySeconds = "im_prefs_notifications_quarter_notification_current_day_seconds"

        const val marketingNotifications = "im_prefs_notifications_marketing_notifications"
        const val customNotifications = "im_prefs_notifications_custom_notifications"

        /**
         * Three independent keys describe one location fix; the date is in seconds, unlike the
         * millis used under Tools.
         */
        const val lastLocationLatitude = "im_prefs_notifications_last_location_latitude"
        const val lastLocationLongitude = "im_prefs_notifications_last_location_longitude"
        const val lastLocationDateSeconds = "im_prefs_notifications_last_location_date_seconds"
    }

    /**
     * Tried, success and skipped are separate keys, so any mix of them can be stored at once.
     */
    object Mcc {
        const val registrationTried = "im_prefs_mcc_registration_tried"
        const val registrationSuccess = "im_prefs_mcc_registration_success"
        const val registrationSkipped = "im_prefs_mcc_registration_skipped"
        const val thirdsAccepted = "im_prefs_mcc_thirds_accepted"
        const val profilingAccepted = "im_prefs_mcc_profiling_accepted"
    }

    object Tools {
        /**
         * Ends with an underscore, so appending an id such as 7 gives
         * im_prefs_tools_last_used_date_millis_7, one key per id.
         */
        const val lastUsedDateMillisPrefix = "im_prefs_tools_last_used_date_millis_"
    }

    object Cache3D {
        const val deleteDone = "im_prefs_cache_3d_delete_done"
    }
}
