/*
 * Keeps the notification settings screen's toggles in step with stored preferences and with the
 * app's fertility state. An init-time collector on the app state flow rebuilds the whole view
 * state from preferences on every emission. It picks a two-toggle variant when there is no
 * condition and a seven-toggle variant otherwise. Each toggle action writes its preference first,
 * then patches only that field of the current view state, and the five cycle and status toggles
 * also reschedule status notifications. Leaving the screen may queue a push token task; the
 * fragment's back handling then navigates back.
 */
package com.norleria.business.logic.notification_settings

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.profile.NotificationSettingsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.profile.NotificationSettingsScreen
import com.norleria.business.tasks.UpdatePushNotificationTokenTask
import com.norleria.business.utils.ImNotifications
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.FertilityState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class NotificationSettingsViewModel : AbsViewModel<NotificationSettingsScreen>(), NotificationSettingsActions {

    private val appInteractorManager: AppInteractorManager by inject()
    private val preferences: Preferences by inject()
    private val tasks: Tasks by inject()

    /**
     * Starts as the condition variant with its class defaults, so the screen has a value before
     * the first app state arrives.
     */
    private val _viewState = MutableStateFlow<NotificationSettingsState>(NotificationSettingsState.UserWithCondition())
    val viewState: StateFlow<NotificationSettingsState> = _viewState

    /**
     * The collector lives as long as viewModelScope, and any app state emission, even one that
     * leaves fertilityState unchanged, rebuilds the view state from preferences.
     */
    init {
        viewModelScope.launch {
            appInteractorManager.stateFlow.collect {
                update(it)
            }
        }
    }

    private fun update(appState: AppState) {
        // This when is a statement, so a fertility state not listed here leaves the view state as
        // it was.
        when(appState.fertilityState) {
            is FertilityState.NoCondition -> {
                // Every key defaults to true, so a toggle the user never touched shows as enabled.
                _viewState.value = NotificationSettingsState.UserWithoutCondition(
                    custom = preferences.get("im_prefs_notifications_custom_notifications", true),
                    marketing = preferences.get("im_prefs_notifications_marketing_notifications", true)
                )
            }
            is FertilityState.Fertility, is FertilityState.PostPartum, is FertilityState.Pregnancy -> {
                _viewState.value = NotificationSettingsState.UserWithCondition(
                    nextMenstruation = preferences.get("im_prefs_notifications_next_menstruation_notification", true),
                    fertilePhase = preferences.get("im_prefs_notifications_fertile_phase_begin_notification", true),
                    ovulationDay = preferences.get("im_prefs_notifications_ovulation_day_notification", true),
                    month = preferences.get("im_prefs_notifications_month_notification", true),
                    quarter = preferences.get("im_prefs_notifications_quarter_notification", true),
                    custom = preferences.get("im_prefs_notifications_custom_notifications", true),
                    marketing = preferences.get("im_prefs_notifications_marketing_notifications", true)
                )
            }
        }
    }

    /**
     * Because the preference is stored before the view state is patched, a later rebuild in update
     * keeps the new value instead of reverting it.
     */
    override fun monthNotification(checked: Boolean) {
        preferences.put("im_prefs_notifications_month_notification", checked)
        updateViewState("im_prefs_notifications_month_notification", checked)
        ImNotifications.updateStatusNotificationsSchedule()
    }

    override fun quarterNotification(checked: Boolean) {
        preferences.put("im_prefs_notifications_quarter_notification", checked)
        updateViewState("im_prefs_notifications_quarter_notification", checked)
        ImNotifications.updateStatusNotificationsSchedule()
    }

    override fun nextMenstruationNotification(checked: Boolean) {
        preferences.put("im_prefs_notifications_next_menstruation_notification", checked)
        updateViewState("im_prefs_notifications_next_menstruation_notification", checked)
        ImNotifications.updateStatusNotificationsSchedule()
    }

    override fun fertilePhaseNotification(checked: Boolean) {
        preferences.put("im_prefs_notifications_fertile_phase_begin_notification", checked)
        updateViewState("im_prefs_notifications_fertile_phase_begin_notification", checked)
        ImNotifications.updateStatusNotificationsSchedule()
    }

    override fun ovulationDayNotification(checked: Boolean) {
        preferences.put("im_prefs_notifications_ovulation_day_notification", checked)
        updateViewState("im_prefs_notifications_ovulation_day_notification", checked)
        ImNotifications.updateStatusNotificationsSchedule()
    }

    /**
     * Unlike the cycle and status toggles, custom and marketing changes do not call
     * updateStatusNotificationsSchedule.
     */
    override fun customNotifications(checked: Boolean) {
        preferences.put("im_prefs_notifications_custom_notifications", checked)
        updateViewState("im_prefs_notifications_custom_notifications", checked)
    }

    override fun marketingNotifications(checked: Boolean) {
        preferences.put("im_prefs_notifications_marketing_notifications", checked)
        updateViewState("im_prefs_notifications_marketing_notifications", checked)
    }

    /**
     * The notificationType strings are the same keys the actions store, and each key maps to one
     * copy of the current variant. A key that the current variant lacks reaches else and returns
     * early. For example, monthNotification(false) while the state is UserWithoutCondition stores
     * false but leaves the view state unchanged.
     */
    private fun updateViewState(notificationType: String, checked: Boolean) {
        _viewState.value = when(viewState.value) {
            is NotificationSettingsState.UserWithCondition -> {
                // viewState and _viewState are the same flow, so this cast repeats the type the
                // when branch already checked.
                val oldState = _viewState.value as NotificationSettingsState.UserWithCondition
                when(notificationType) {
                    "im_prefs_notifications_month_notification" -> oldState.copy(month = checked)
                    "im_prefs_notifications_quarter_notification" -> oldState.copy(quarter = checked)
                    "im_prefs_notifications_next_menstruation_notification" -> oldState.copy(nextMenstruation = checked)
                    "im_prefs_notifications_fertile_phase_begin_notification" -> oldState.copy(fertilePhase = checked)
                    "im_prefs_notifications_ovulation_day_notification" -> oldState.copy(ovulationDay = checked)
                    "im_prefs_notifications_custom_notifications" -> oldState.copy(custom = checked)
                    "im_prefs_notifications_marketing_notifications" -> oldState.copy(marketing = checked)
                    else -> return
                }
            }
            is NotificationSettingsState.UserWithoutCondition -> {
                // The no-condition variant only carries the custom and marketing flags, so all
                // cycle and status keys fall through to the early return.
                val oldState = _viewState.value as NotificationSettingsState.UserWithoutCondition
                when(notificationType) {
                    "im_prefs_notifications_custom_notifications" -> oldState.copy(custom = checked)
                    "im_prefs_notifications_marketing_notifications" -> oldState.copy(marketing = checked)
                    else -> return
                }
            }
        }
    }

    override fun onBack() {
        // This reads the stored preference, not the view state. A missing key counts as true, so
        // the task is queued only after marketing has been explicitly turned off, on every back
        // press while it stays off.
        if (preferences.get("im_prefs_notifications_marketing_notifications", true).not()) {
            tasks.addTask(UpdatePushNotificationTokenTask()).build()
        }
    }

}
