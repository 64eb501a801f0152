/*
 * Base repository for the IM endpoints that keeps login state in preferences and decides whether a
 * call may proceed. The checks run in a fixed order: registered, then connected, then
 * authenticated. proceed() stops at the first failing check, and proceedError() names that same
 * check as an ObError. Subclasses read token() and pushToken() from the same preference store.
 */
package com.norleria.data.repositories

import com.norleria.commons.Generic
import com.norleria.commons.NoConnection
import com.norleria.commons.daysBetweenDates
import com.norleria.commons.models.ObError
import com.norleria.commons.repository.AbsRepository
import com.norleria.database.Database
import com.norleria.models.domain.error.NotAuthenticated
import com.norleria.models.domain.error.NotRegistered
import com.norleria.network.errors.ImErrorProcessor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

abstract class AbsImRepository : AbsRepository(), KoinComponent {

  val database: Database by inject()

  override val errorProcessor: ImErrorProcessor = ImErrorProcessor()

  fun proceed() = registered() && connected() && authenticated()

  /**
   * Generic is returned only when every check passes, which happens if this is called after
   * proceed() has returned true.
   */
  fun proceedError(): ObError {
    return when {
      !registered() -> NotRegistered
      !connected() -> NoConnection
      !authenticated() -> NotAuthenticated
      else -> Generic()
    }
  }

  override fun registered(): Boolean = preferences.get("im_prefs_auth_registered", false)

  // A login stays valid for less than one day and needs a stored token.
  override fun authenticated(): Boolean {
    val token = preferences.get("im_prefs_auth_token", "")
    // If no login date is stored, the default is today, so the date is compared against the
    // current day itself.
    return daysBetweenDates(
      preferences.get("im_prefs_auth_login_date", LocalDate.now()),
      LocalDate.now()
    ) < 1 && token.isNotEmpty()
  }

  /**
   * Returns an empty string when no token is stored; authenticated() reads this same key.
   */
  override fun token(): String = preferences.get("im_prefs_auth_token", "")

  fun pushToken(): String = preferences.get("im_prefs_notifications_push_token", "")

}
