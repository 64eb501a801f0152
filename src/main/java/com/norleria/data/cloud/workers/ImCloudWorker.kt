/*
 * Gives general cloud workers a shared base with an error processor, preferences and database
 * injected through Koin, and checks to run before cloud calls. registered() and
 * connectedToNetwork() each read a single flag, while authenticated() combines the stored token
 * with the stored login date under the same-day test.
 */
package com.norleria.data.cloud.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.core.interfaces.cloud.workers.CloudWorker
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.daysBetweenDates
import com.norleria.data.CloudState
import com.norleria.database.Database
import com.norleria.network.errors.ImErrorProcessor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

abstract class ImCloudWorker(context: Context, params: WorkerParameters) : CloudWorker(context = context, params = params), KoinComponent {

    /**
     * Overrides the parent's error processor, so every subclass handles network errors through
     * ImErrorProcessor.
     */
    override val errorProcessor = ImErrorProcessor()
    protected val preferences: Preferences by inject()
    protected val database: Database by inject()

    protected fun registered(): Boolean {
        return preferences.get("im_prefs_auth_registered", false)
    }

    protected fun authenticated(): Boolean {
        val token = preferences.get("im_prefs_auth_token", "")
        // The fallback is today's date, so when only a token is stored the date test passes.
        val date = preferences.get("im_prefs_auth_login_date", LocalDate.now())

        // A login is only valid on the day it was made
        val valid = daysBetweenDates(date, LocalDate.now()) < 1

        return valid && token.isNotEmpty()
    }

    protected fun token(): String {
        return preferences.get("im_prefs_auth_token", "")
    }

    /**
     * Reads the shared CloudState and does not read preferences.
     */
    protected fun connectedToNetwork(): Boolean {
        return CloudState.connected()
    }
}
