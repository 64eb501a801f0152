/*
 * Handles authentication for the app. Login and logout are handed to background cloud workers,
 * with the credentials or the token packed as work data. Registration, validation, email
 * verification, password reset and password change call AuthApi directly and return an Either
 * holding the result or an ObError. The saved email and password in preferences drive autoLogin,
 * and sticky LoggedIn/LoggedOut events on the event bus announce the session state to subscribers.
 * init must run first so the LoginFailed handler below can clear credentials that the server
 * rejected.
 */
package com.norleria.data.repositories.impl

import android.content.Context
import android.net.Uri
import androidx.work.workDataOf
import com.norleria.commons.NoConnection
import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.commons.utils.Either
import com.norleria.data.AppState
import com.norleria.data.AuthRepository
import com.norleria.data.UserRepository
import com.norleria.data.cloud.requests.other.LoginCloudWorker
import com.norleria.data.cloud.requests.other.LogoutCloudWorker
import com.norleria.data.getFileBytes
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.Events
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.auth.ValidateEmailResponse
import com.norleria.models.domain.auth.ValidateNumberResponse
import com.norleria.models.domain.auth.ValidateUsernameResponse
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.error.LoginInvalidEmailOrPassword
import com.norleria.models.enums.RegistrationSource
import com.norleria.network.api.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

/**
 * preferences, database, cloud, connected(), token(), authenticated(), success and error are used
 * here without being declared in this class, so they come from AbsImRepository, AuthRepository or
 * elsewhere in scope.
 */
class AuthRepositoryImpl : AbsImRepository(), AuthRepository {

    /**
     * Koin resolves these lazily through inject, so each dependency is looked up on first use, not
     * when the class is constructed.
     */
    private val authApi: AuthApi by inject()
    private val eventBus: EventBus by inject()
    private val userRepository: UserRepository by inject()

    /**
     * Registration is what lets the sticky LoginFailed handler run. A LoginFailed posted before
     * this call is still delivered here, because the subscription is sticky. EventBus rejects
     * registering the same instance twice, so call this once per instance.
     */
    override suspend fun init() {
        eventBus.register(this)
    }

    /**
     * Returns as soon as LoginCloudWorker is handed to cloud, so no success or failure reaches the
     * caller from this method.
     */
    override suspend fun login(email: String, password: String) {
        withContext(Dispatchers.Main) {
            val data = workDataOf(
                "email" to email,
                "password" to password
            )
            cloud.work(LoginCloudWorker::class, data)
        }
    }

    /**
     * Decision table: when force is false and the session is authenticated, it reuses the cached
     * user. Otherwise it logs in again with the stored credentials, or it announces logout when
     * none are stored. With force=true it always logs in again, even inside a valid session.
     */
    override suspend fun autoLogin(force: Boolean) {
        withContext(Dispatchers.Main) {
            if (force || !authenticated()) {
                val email = preferences.get("im_prefs_auth_email", "")
                val password = preferences.get("im_prefs_auth_password", "")
                // An empty email or an empty password is enough to take this branch. This also
                // happens after the LoginFailed handler deleted both values for invalid
                // credentials.
                if (email.isEmpty() || password.isEmpty()) {
                    // LoggedIn is removed before the sticky LoggedOut is posted, so a subscriber
                    // that registers later sees only LoggedOut. AutoLoginFailed is posted
                    // non-sticky, so only subscribers already registered receive it.
                    eventBus.removeStickyEvent(Events.LoggedIn)
                    eventBus.postSticky(Events.LoggedOut)
                    eventBus.post(Events.AutoLoginFailed)
                } else {
                    login(email, password)
                }
            } else {
                // The user comes from the local database, not the network, so this branch works
                // offline.
                userRepository.user = database.user.get()
                // The sticky LoggedIn is posted only if none exists, so repeated autoLogin calls
                // don't deliver it again to subscribers.
                if (eventBus.getStickyEvent(Events.LoggedIn::class.java) == null) {
                    eventBus.postSticky(Events.LoggedIn)
                }
            }
        }
    }

    override suspend fun logout() {
        withContext(Dispatchers.Main) {
            // token() is captured into the work data before the local stores are cleared below.
            // Moving the clearing earlier could hand the worker a different value.
            val data = workDataOf(
                "token" to token()
            )
            cloud.work(LogoutCloudWorker::class, data)
            // Local cleanup runs right away and doesn't wait for the logout worker, so the device
            // is logged out even if the server call never succeeds.
            database.clearSensitiveData()
            AppState.clearRepositories()
            AppState.clearUserPreferences()
            eventBus.removeStickyEvent(Events.LoggedIn)
            eventBus.postSticky(Events.LoggedOut)
        }
    }

    override suspend fun register(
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
        source: RegistrationSource?,
    ): Either<User, ObError> {
        return withContext(Dispatchers.Main) {
            // With no connection it fails fast with NoConnection, before any request part is
            // built.
            if (!connected()) return@withContext error(NoConnection)
            val email_ = email.toRequestBody("text/plain".toMediaTypeOrNull())
            val name_ = name.toRequestBody("text/plain".toMediaTypeOrNull())
            val surname_ = surname.toRequestBody("text/plain".toMediaTypeOrNull())
            val password_ = password.toRequestBody("text/plain".toMediaTypeOrNull())
            val passwordConfirm_ = confirmPassword.toRequestBody("text/plain".toMediaTypeOrNull())
            val language_ = language.toRequestBody("text/plain".toMediaTypeOrNull())
            val username_ = username.toRequestBody("text/plain".toMediaTypeOrNull())
            val gender_ = gender?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val registrationStatus_ =
                registrationStatus?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            // Each boolean is sent as "1" or "0". For example, marketingThirdsAccepted=false
            // becomes the text part "0".
            val marketingOwnerAccepted_ =
                (if (marketingOwnerAccepted) "1" else "0").toRequestBody("text/plain".toMediaTypeOrNull())
            val marketingOwnerForThirdsAccepted_ =
                (if (marketingOwnerForThirdsAccepted) "1" else "0").toRequestBody("text/plain".toMediaTypeOrNull())
            val marketingThirdsAccepted_ =
                (if (marketingThirdsAccepted) "1" else "0").toRequestBody("text/plain".toMediaTypeOrNull())
            val profilation_ =
                (if (profilation) "1" else "0").toRequestBody("text/plain".toMediaTypeOrNull())
            // Policy acceptance is always sent as "1"; no parameter controls it.
            val acceptsPolicy = "1".toRequestBody("text/plain".toMediaTypeOrNull())
            // Nullable inputs such as town, gender or registrationStatus stay null when absent
            // instead of becoming empty strings.
            val town_ = town?.toRequestBody("text/plain".toMediaTypeOrNull())
            val province_ = province?.toRequestBody("text/plain".toMediaTypeOrNull())
            val address_ = address?.toRequestBody("text/plain".toMediaTypeOrNull())
            val country_ = country?.toRequestBody("text/plain".toMediaTypeOrNull())
            // The Int seconds value is sent as its decimal string, e.g. 946684800 becomes
            // "946684800".
            val birthDate_ = birthDateSeconds.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val confirmSmsId_ = confirmSmsId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val childrenAges_ = childrenAges.toRequestBody("text/plain".toMediaTypeOrNull())
            // The whole picture file is read into memory and sent as image/jpeg, with form field
            // and filename both "picture", whatever the source format is.
            val picturePart = picture?.let {
                val bytes = getFileBytes(get<Context>(), it)
                val requestFile = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull(), 0, bytes.size)
                MultipartBody.Part.createFormData("picture", "picture", requestFile)
            }
            // A null source, or a source whose type is null, leaves this part null.
            val source_ = source?.type?.toRequestBody("text/plain".toMediaTypeOrNull())
            val call = authApi.register(
                email = email_,
                name = name_,
                surname = surname_,
                password = password_,
                confirmPassword = passwordConfirm_,
                language = language_,
                username = username_,
                marketingOwnerAccepted = marketingOwnerAccepted_,
                marketingOwnerForThirdsAccepted = marketingOwnerForThirdsAccepted_,
                marketingThirdsAccepted = marketingThirdsAccepted_,
                profilation = profilation_,
                privacyPolicyRev5Accepted = acceptsPolicy,
                town = town_,
                province = province_,
                address = address_,
                country = country_,
                birthDateSeconds = birthDate_,
                confirmSmsId = confirmSmsId_,
                childrenAges = childrenAges_,
                gender = gender_,
                registrationStatus = registrationStatus_,
                picture = picturePart,
                source = source_,
            )
            val response = call.suspendExecute()
            // A non-successful HTTP response is mapped by error(response). A successful response
            // with no body becomes NullBody, and nothing is stored in either case.
            if (!response.isSuccessful) return@withContext error(response)
            val user = response.body() ?: return@withContext error(NullBody)
            // The user is inserted, then read back, so userRepository holds the stored copy rather
            // than the response object.
            database.user.insert(user)
            userRepository.user = database.user.get()
            // These are the keys autoLogin reads. After registration, a later autoLogin can log in
            // again without the user typing credentials.
            preferences.put("im_prefs_auth_token", user.token)
            preferences.put("im_prefs_auth_email", user.email)
            preferences.put("im_prefs_auth_password", password, true)
            preferences.put("im_prefs_auth_login_date", LocalDate.now())
            preferences.put("im_prefs_auth_registered", true)
            // The session events are swapped the same way autoLogin does on failure, but in
            // reverse, so late subscribers see only LoggedIn.
            eventBus.removeStickyEvent(Events.LoggedOut)
            eventBus.postSticky(Events.LoggedIn)
            success(user)
        }
    }

    override suspend fun validateNumber(
        number: String
    ): Either<ValidateNumberResponse, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) return@withContext error(NoConnection)
            // An empty token becomes null, so a caller that isn't logged in sends no token at all
            // rather than an empty one.
            val token = if (token().isEmpty()) null else token()
            val call = authApi.validateNumber(
                token = token,
                number = number,
            )
            val response = call.suspendExecute()
            if (!response.isSuccessful) return@withContext error(response)
            val validation = response.body() ?: return@withContext error(NullBody)
            success(validation)
        }
    }

    override suspend fun validateUsername(
        username: String
    ): Either<ValidateUsernameResponse, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) return@withContext error(NoConnection)
            // Unlike validateNumber, validateUsername and validateEmail send no token, so they can
            // run before the account exists.
            val call = authApi.validateUsername(username = username)
            val response = call.suspendExecute()
            if (!response.isSuccessful) return@withContext error(response)
            val validation = response.body() ?: return@withContext error(NullBody)
            success(validation)
        }
    }

    override suspend fun validateEmail(
        email: String
    ): Either<ValidateEmailResponse, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) return@withContext error(NoConnection)
            val call = authApi.validateEmail(email = email)
            val response = call.suspendExecute()
            if (!response.isSuccessful) return@withContext error(response)
            val validation = response.body() ?: return@withContext error(NullBody)
            success(validation)
        }
    }

    override suspend fun verifyEmail(): Either<Empty, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) return@withContext error(NoConnection)
            // token() is passed as-is here, even when it is empty.
            val call = authApi.verifyEmail(token = token())
            val response = call.suspendExecute()
            if (!response.isSuccessful) return@withContext error(response)
            val empty = response.body() ?: return@withContext error(NullBody)
            success(empty)
        }
    }

    override suspend fun forgotPassword(
        email: String
    ): Either<Empty, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) return@withContext error(NoConnection)
            // No token is sent, since the user can't log in at this point.
            val call = authApi.forgotPassword(email = email)
            val response = call.suspendExecute()
            if (!response.isSuccessful) return@withContext error(response)
            val empty = response.body() ?: return@withContext error(NullBody)
            success(empty)
        }
    }

    override suspend fun updatePassword(
        oldPassword: String,
        newPassword: String,
        confirmNewPassword: String,
    ): Either<Empty, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) return@withContext error(NoConnection)
            val call = authApi.updatePassword(
                token = token(),
                oldPassword = oldPassword,
                newPassword = newPassword,
                confirmNewPassword = confirmNewPassword
            )
            val response = call.suspendExecute()
            if (!response.isSuccessful) return@withContext error(response)
            // A failed request or a null body returns before the stored password is touched, so
            // the old password stays in preferences.
            val empty = response.body() ?: return@withContext error(NullBody)
            // Store new password
            preferences.put("im_prefs_auth_password", newPassword, true)
            success(empty)
        }
    }

    /**
     * Sticky subscription, so a LoginFailed posted before init registered this instance is still
     * handled at registration.
     */
    @Subscribe(sticky = true)
    fun autoLoginFailedForWrongCredentialsSaved(event: Events.LoginFailed) {
        val email = preferences.get("im_prefs_auth_email", "")
        val password = preferences.get("im_prefs_auth_password", "")
        // It stops only when both values are blank. If just one is blank, the error code check
        // below still runs.
        if (email.isBlank() && password.isBlank()) return
        // Credentials are deleted only when the error code equals that of
        // LoginInvalidEmailOrPassword. Other failures, such as network errors, keep them so
        // autoLogin can retry. After deletion, the next autoLogin takes the empty-credentials
        // branch and posts LoggedOut.
        if (event.error?.code == LoginInvalidEmailOrPassword().code) {
            preferences.delete("im_prefs_auth_email")
            preferences.delete("im_prefs_auth_password")
        }
    }
}
