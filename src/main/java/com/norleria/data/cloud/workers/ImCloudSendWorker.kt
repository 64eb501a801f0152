/*
 * Gives send workers a shared base with an error processor, Koin-injected preferences and
 * database, and guard checks to call before sending. authenticated() reads the same token that
 * token() returns and accepts it only when it is non-empty and was saved with a login date that
 * passes the same-day test. Registration and connectivity are read separately, from preferences
 * and from CloudState.
 */
package com.norleria.data.cloud.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.core.interfaces.cloud.workers.CloudSendWorker
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.daysBetweenDates
import com.norleria.data.CloudState
import com.norleria.database.Database
import com.norleria.network.errors.ImErrorProcessor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

abstract class ImCloudSendWorker(context: Context, params: WorkerParameters) : CloudSendWorker(context = context, params = params), KoinComponent {

    override val errorProcessor = ImErrorProcessor()
    protected val preferences: Preferences by inject()
    protected val database: Database by inject()

    protected fun registered(): Boolean {
        return preferences.get("im_prefs_auth_registered", false)
    }

    protected fun authenticated(): Boolean {
        val token = preferences.get("im_prefs_auth_token", "")
        // If no login date is stored, the fallback is today, so the date test passes and only an
        // empty token can fail the check.
        val date = preferences.get("im_prefs_auth_login_date", LocalDate.now())

        // A login is only valid on the day it was made
        val valid = daysBetweenDates(date, LocalDate.now()) < 1

        // Both parts must hold: a token saved on an earlier day is rejected, and so is an empty
        // token saved today.
        return valid && token.isNotEmpty()
    }

    protected fun token(): String {
        return preferences.get("im_prefs_auth_token", "")
    }

    protected fun connectedToNetwork(): Boolean {
        return CloudState.connected()
    }
}
