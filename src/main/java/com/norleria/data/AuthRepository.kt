/*
 * Declares the account contract: synchronous checks of registration and session state, plus
 * suspending login, registration, password and field-validation calls. Calls that can fail return
 * Either, with the result first and an ObError second. Login, autoLogin and logout return nothing,
 * so callers learn their outcome through registered and authenticated.
 */
package com.norleria.data

import android.net.Uri
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.auth.ValidateEmailResponse
import com.norleria.models.domain.auth.ValidateNumberResponse
import com.norleria.models.domain.auth.ValidateUsernameResponse
import com.norleria.models.domain.empty.Empty
import com.norleria.models.enums.RegistrationSource

interface AuthRepository : ImRepository {

	fun registered(): Boolean

	fun authenticated(): Boolean
	suspend fun autoLogin(force: Boolean = false)

	suspend fun validateNumber(number: String): Either<ValidateNumberResponse, ObError>
	suspend fun validateEmail(email: String): Either<ValidateEmailResponse, ObError>
	suspend fun validateUsername(username: String): Either<ValidateUsernameResponse, ObError>

	suspend fun login(email: String, password: String)

	/**
	 * Takes every profile field in one call. Gender, registrationStatus, picture and source are
	 * the only nullable inputs. A successful call yields the created User.
	 */
	suspend fun register(
		email: String,
		name: String,
		surname: String,
		password: String,
		confirmPassword: String,
		language: String,
		username: String,
		marketingOwnerAccepted: Boolean,
		marketingOwnerForThirdsAccepted: Boolean,
		marketingThirdsAccepted: Boolean,
		profilation: Boolean,
		town: String?,
		province: String?,
		address: String?,
		country: String?,
		birthDateSeconds: Int,
		confirmSmsId: Long,
		childrenAges: String,
		gender: Int?,
		registrationStatus: Int?,
		picture: Uri?,
		source: RegistrationSource?
	): Either<User, ObError>

	suspend fun logout()

	suspend fun verifyEmail(): Either<Empty, ObError>

	/**
	 * Takes the new password twice, alongside the old one.
	 */
	suspend fun updatePassword(oldPassword: String, newPassword: String, confirmNewPassword: String): Either<Empty, ObError>
	suspend fun forgotPassword(email: String): Either<Empty, ObError>

}
