/*
 * Gives batch cloud workers a shared base with an error processor, preferences and database
 * injected through Koin, and checks that a subclass can run before doing work. A worker counts as
 * authenticated only when the stored token is non-empty and the login date passes the same-day
 * test; registration and network state are checked separately.
 */
package com.norleria.data.cloud.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.core.interfaces.cloud.workers.CloudBatchWorker
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.daysBetweenDates
import com.norleria.data.CloudState
import com.norleria.database.Database
import com.norleria.network.errors.ImErrorProcessor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

abstract class ImCloudBatchWorker(context: Context, params: WorkerParameters) : CloudBatchWorker(context = context, params = params), KoinComponent {

    override val errorProcessor = ImErrorProcessor()
    /**
     * Koin resolves this lazily on first access, so no preference is read while the worker is
     * being constructed.
     */
    protected val preferences: Preferences by inject()
    protected val database: Database by inject()

    protected fun registered(): Boolean {
        return preferences.get("im_prefs_auth_registered", false)
    }

    protected fun authenticated(): Boolean {
        val token = preferences.get("im_prefs_auth_token", "")
        // Today's date is the fallback, so with no stored login date only the token decides.
        val date = preferences.get("im_prefs_auth_login_date", LocalDate.now())

        // A login is only valid on the day it was made
        val valid = daysBetweenDates(date, LocalDate.now()) < 1

        return valid && token.isNotEmpty()
    }

    /**
     * Returns the raw stored token and does not check its age; call authenticated() first if
     * expiry matters.
     */
    protected fun token(): String {
        return preferences.get("im_prefs_auth_token", "")
    }

    protected fun connectedToNetwork(): Boolean {
        return CloudState.connected()
    }
}
