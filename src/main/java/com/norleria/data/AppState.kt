/*
 * Reads the app's setup status from stored preferences, and clears cached user and support data
 * and the stored login keys.
 */
package com.norleria.data

import com.norleria.commons.core.interfaces.preferences.Preferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

object AppState : KoinComponent {

	private val preferences: Preferences by inject()

	fun firstRun(): Boolean {
		// A missing status defaults to 0, so a fresh install counts as a first run.
		return preferences.get("im_prefs_app_status", 0) == 0
	}

	fun fullySetupped(): Boolean {
		// Only status 2 passes; other nonzero values pass neither check.
		return preferences.get("im_prefs_app_status", 0) == 2
	}

	fun clearRepositories(){
		get<UserRepository>().user = null
		get<SupportRepository>().apply {
			savedTickets = listOf()
			savedTicketMessages = listOf()
		}
	}

	fun clearUserPreferences() {
		preferences.apply {
			delete("im_prefs_auth_token")
			delete("im_prefs_auth_email")
			delete("im_prefs_auth_login_date")
			delete("im_prefs_auth_registered")
			delete("im_prefs_auth_password")
		}
	}

}
