/*
 * Answers session and network questions from stored preferences and the platform connectivity
 * service. Registered and authenticated read the flags and token saved at login. Connected and
 * isConnectedByMobile query ConnectivityManager on every call, through the Context obtained from
 * Koin.
 */
package com.norleria.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.daysBetweenDates
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

object CloudState : KoinComponent {

	private val preferences: Preferences by inject()

	fun registered(): Boolean {
		return preferences.get("im_prefs_auth_registered", false)
	}

	// Authenticated only with a stored token and a login made today
	fun authenticated(): Boolean {
		// A missing login date defaults to today, so in that case the check compares today with
		// today.
		return preferences.get("im_prefs_auth_token", "").isNotEmpty() &&
		daysBetweenDates(
			preferences.get(
				"im_prefs_auth_login_date",
				LocalDate.now()
			), LocalDate.now()
		) < 1
	}

	fun connected(): Boolean {
		val connMgr: ConnectivityManager =
			get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
		// No active network counts as not connected.
		return if (networkInfo != null) {
			networkInfo.isConnected
		} else {
			false
		}
	}

	fun isConnectedByMobile(): Boolean {
		val connMgr: ConnectivityManager =
			get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
		// A null network gives a null type, which never equals TYPE_MOBILE, so being offline
		// returns false.
		return networkInfo?.type == ConnectivityManager.TYPE_MOBILE
	}

}
