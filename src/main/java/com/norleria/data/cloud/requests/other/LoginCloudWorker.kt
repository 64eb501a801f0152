/*
 * Logs a user in as a background job: it reads the email and password from the job input and
 * rejects missing or blank values before any request is made. It then submits them and, on
 * success, stores the user, the token and the credentials. Each outcome is posted as a sticky
 * event, and each broadcast helper first removes the opposite event.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.UserRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.data.repositories.workers.Login
import com.norleria.models.Events
import com.norleria.models.domain.error.LoginMissingEmail
import com.norleria.models.domain.error.LoginMissingPassword
import com.norleria.models.domain.error.UserNotVerified
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class LoginCloudWorker(context : Context, params : WorkerParameters) : ImCloudWorker(context, params), KoinComponent
{
	override suspend fun execute() : Result
	{
		// Trimming comes before the blank check, so whitespace-only input counts as missing, and
		// the trimmed value is the one submitted and stored.
		val email = inputData.getString("email")?.trim() ?: return Result.failure()
			.also { broadcastLoginFailed(LoginMissingEmail()) }
		if (email.isBlank())
		{
			broadcastLoginFailed(LoginMissingEmail())
			return Result.failure()
		}
		val password = inputData.getString("password")?.trim() ?: return Result.failure()
			.also { broadcastLoginFailed(LoginMissingPassword()) }
		if (password.isBlank())
		{
			broadcastLoginFailed(LoginMissingPassword())
			return Result.failure()
		}

		val result = login.submit(email, password)
		// The Right side carries the error and the Left side the user, so isRight means the login
		// failed.
		if (result.isRight())
		{
			val error = result.right()
			broadcastLoginFailed(error)

			// Generic and unverified-user errors make the job retry, while any other error ends it
			// for good.
			return when (error)
			{
				is Generic, is UserNotVerified -> Result.retry()
				else -> Result.failure()
			}
		}

		// Log into user
		val user = result.left()
		database.user.insertOrUpdate(user)
		// The repository gets the row read back from the database, not the response object itself.
		userRepository.user = database.user.get()
		preferences.put("im_prefs_auth_token", user.token)
		preferences.put("im_prefs_auth_email", email)
		preferences.put("im_prefs_auth_password", password, true)
		preferences.put("im_prefs_auth_login_date", LocalDate.now())
		preferences.put("im_prefs_auth_registered", true)
		// This is written only when the response has flags with a marketing choice, so otherwise
		// the saved setting stays as it was.
		user.flags?.marketingPushAccepted?.let {
			preferences.put("im_prefs_notifications_marketing_notifications", it)
		}

		broadcastLoginSuccess()

		return Result.success()
	}

	override val constraints : List<() -> Boolean> = emptyList()

	// =========================
	// INJECTED DEPENDENCIES
	// =========================
	private val userRepository : UserRepository by inject()
	private val eventBus : EventBus by inject()
	private val login : Login by inject()

	private fun broadcastLoginSuccess()
	{
		eventBus.removeStickyEvent(Events.LoginFailed::class.java)
		eventBus.postSticky(Events.LoggedIn)
	}

	private fun broadcastLoginFailed(obError : ObError)
	{
		eventBus.removeStickyEvent(Events.LoggedIn)
		eventBus.postSticky(Events.LoginFailed(obError))
	}
}
