/*
 * Holds the fertility settings screen's state: three cycle durations and four on/off switches.
 * Each value is read once when the model is created, from the fertility repository or from
 * preferences with a fallback default. When the screen calls an action method, the method assigns
 * the matching property. That property's setter saves the value and then calls updateSettings.
 * updateSettings reschedules status notifications and sends a new list of rows to settingsChanged.
 * Resuming the screen also rebuilds that list.
 */
package com.norleria.business.logic.fertility

import android.content.res.Resources
import com.norleria.business.actions.fertility.FertilitySettingsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.fertility.FertilitySettingsScreen
import com.norleria.business.screens.fertility.MenstrualHistoryScreen
import com.norleria.business.screens.status.change.FertilityToPregnancyScreen
import com.norleria.business.utils.ImNotifications
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.AVERAGE_LUTEAL_PHASE_DURATION_DAYS
import com.norleria.data.AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS
import com.norleria.data.AVERAGE_PERIOD_DURATION_DAYS
import com.norleria.data.FertilityRepository
import com.norleria.data.R
import com.norleria.models.domain.fertility.FertilitySettingsItem
import com.norleria.models.domain.fertility.FertilitySettingsSpace
import com.norleria.models.domain.fertility.FertilitySettingsSwitchItem
import com.norleria.models.domain.fertility.FertilitySettingsTextItem
import org.koin.core.component.inject

class FertilitySettingsViewModel : AbsViewModel<FertilitySettingsScreen>(), FertilitySettingsActions {

	companion object {

		/**
		 * These type codes mark each row in the list sent to settingsChanged, so they must stay
		 * distinct from one another.
		 */
		const val TYPE_AUTO_PERIOD_DURATION = 1
		const val TYPE_PERIOD_DURATION = 2
		const val TYPE_MENSTRUAL_PHASE_DURATION = 3
		const val TYPE_LUTEAL_PHASE_DURATION = 4
		const val TYPE_NEXT_MENSTRUATION_NOTIFICATION = 5
		const val TYPE_FERTILE_PHASE_BEGIN_NOTIFICATION = 6
		const val TYPE_OVULATION_DAY_NOTIFICATION = 7

	}

	private val resources: Resources by inject()
	private val fertilityRepository: FertilityRepository by inject()
	private val preferences: Preferences by inject()

	/**
	 * The default does nothing, so lists built before a listener is set are lost until the next
	 * resume or setter call.
	 */
	var settingsChanged: (items: List<FertilitySettingsItem>) -> Unit = {}

	/**
	 * Every setter follows the same order: save the value, set the backing field, then call
	 * updateSettings. The field must change before the rebuild because updateSettings reads these
	 * fields to build the rows.
	 */
	var autoPeriodDuration = fertilityRepository.autoPeriodDuration
		set(value) {
			fertilityRepository.autoPeriodDuration = value
			field = value
			updateSettings()
		}

	/**
	 * The notification switches default to on when their preference key is missing, and only these
	 * setters write their keys.
	 */
	var nextMenstruationNotification: Boolean =
		preferences.get("im_prefs_notifications_next_menstruation_notification", true)
		set(value) {
			preferences.put("im_prefs_notifications_next_menstruation_notification", value)
			field = value
			updateSettings()
		}

	var fertilePhaseBeginNotification: Boolean =
		preferences.get("im_prefs_notifications_fertile_phase_begin_notification", true)
		set(value) {
			preferences.put("im_prefs_notifications_fertile_phase_begin_notification", value)
			field = value
			updateSettings()
		}

	var ovulationDayNotification =
		preferences.get("im_prefs_notifications_ovulation_day_notification", true)
		set(value) {
			preferences.put("im_prefs_notifications_ovulation_day_notification", value)
			field = value
			updateSettings()
		}

	/**
	 * The duration starts from a preference key with a default of 28, but the setter stores new
	 * values through the repository, not through that key.
	 */
	var periodDuration: Int =
		preferences.get("im_prefs_fertility_period_duration_days", AVERAGE_PERIOD_DURATION_DAYS)
		set(value) {
			fertilityRepository.periodDuration = value
			field = value
			updateSettings()
		}

	var menstrualPhaseDuration: Int =
		preferences.get("im_prefs_fertility_menstrual_flow_duration_days", AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS)
		set(value) {
			fertilityRepository.menstrualPhaseDuration = value
			field = value
			updateSettings()
		}

	var lutealPhaseDuration: Int =
		preferences.get("im_prefs_fertility_luteal_phase_duration_days", AVERAGE_LUTEAL_PHASE_DURATION_DAYS)
		set(value) {
			fertilityRepository.lutealPhaseDuration = value
			field = value
			updateSettings()
		}

	/**
	 * Rebuilds the rows on every resume, so a listener set after construction still gets the
	 * current values.
	 */
	override fun resumed() {
		super.resumed()
		updateSettings()
	}

	override fun menstrualHistory() {
		navigate(MenstrualHistoryScreen())
	}

	override fun pregnant() {
		navigate(FertilityToPregnancyScreen())
	}

	/**
	 * These action handlers only assign the property, so saving and the rebuild happen in the
	 * setters.
	 */
	override fun autoPeriodDuration(enabled: Boolean) {
		autoPeriodDuration = enabled
	}

	override fun nextMenstruationNotification(enabled: Boolean) {
		nextMenstruationNotification = enabled
	}

	override fun fertilePhaseBeginNotification(enabled: Boolean) {
		fertilePhaseBeginNotification = enabled
	}

	override fun ovulationDayNotification(enabled: Boolean) {
		ovulationDayNotification = enabled
	}

	override fun periodDuration(days: Int) {
		periodDuration = days
	}

	override fun menstrualPhaseDuration(days: Int) {
		menstrualPhaseDuration = days
	}

	override fun lutealPhaseDuration(days: Int) {
		lutealPhaseDuration = days
	}

	/**
	 * Runs once per setter call, so every change reschedules status notifications and rebuilds all
	 * rows, not only the changed one.
	 */
	private fun updateSettings() {
		ImNotifications.updateStatusNotificationsSchedule()
		settingsChanged(listOf(

			FertilitySettingsSwitchItem(
				TYPE_AUTO_PERIOD_DURATION,
				R.string.im_fertility_settings_auto_period_duration
			).apply {
				checked = autoPeriodDuration
			},

			FertilitySettingsTextItem(
				TYPE_PERIOD_DURATION,
				R.string.im_fertility_settings_period_duration
			).apply {
				text = getDaysString(periodDuration)
				// Manual period length can only be edited when automatic period duration is off.
				// For example, when autoPeriodDuration is true, this row shows its value but is
				// disabled.
				enabled = !autoPeriodDuration
			},

			FertilitySettingsTextItem(
				TYPE_MENSTRUAL_PHASE_DURATION,
				R.string.im_fertility_settings_menstrual_phase_duration
			).apply {
				text = getDaysString(menstrualPhaseDuration)
				enabled = true
			},

			FertilitySettingsTextItem(
				TYPE_LUTEAL_PHASE_DURATION,
				R.string.im_fertility_settings_luteal_phase_duration
			).apply {
				text = getDaysString(lutealPhaseDuration)
				enabled = true
			},

			FertilitySettingsSpace(),

			FertilitySettingsSwitchItem(
				TYPE_NEXT_MENSTRUATION_NOTIFICATION,
				R.string.im_fertility_settings_next_menstruation_notification
			).apply {
				checked = nextMenstruationNotification
			},

			FertilitySettingsSwitchItem(
				TYPE_FERTILE_PHASE_BEGIN_NOTIFICATION,
				R.string.im_fertility_settings_fertile_phase_begin_notification
			).apply {
				checked = fertilePhaseBeginNotification
			},

			FertilitySettingsSwitchItem(
				TYPE_OVULATION_DAY_NOTIFICATION,
				R.string.im_fertility_settings_ovulation_day_notification
			).apply {
				checked = ovulationDayNotification
			},

		))
	}

	/**
	 * Uses days both to choose the plural form and as the format argument. For example, 5 gives
	 * the plural form for 5 with 5 filled in.
	 */
	private fun getDaysString(days: Int) =
		resources.getQuantityString(R.plurals.im_days, days, days)

}
