/*
 * Keeps the signed-in user in memory and mirrors every change to it into the global interactor
 * state and to registered observers. Server-side edits such as profile fields, consent flags,
 * picture, phone number and account deletion go through AuthApi. Each successful call writes the
 * response to the local user table, then reloads `user` from that table, so the setter fires once
 * with the stored version. `init` must run first to load the persisted user, because `updateUser`
 * fails without a current user. The ban and mute helpers change only local flags, using the same
 * write-then-reload path.
 */
package com.norleria.data.repositories.impl

import android.net.Uri
import com.norleria.commons.Generic
import com.norleria.commons.NoConnection
import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.commons.utils.Either
import com.norleria.data.AppState
import com.norleria.data.UserRepository
import com.norleria.data.getFileBytes
import com.norleria.data.repositories.AbsImRepository
import com.norleria.imamma.IMC
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.User as GlobalUser
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.empty.Empty
import com.norleria.network.api.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.get
import org.koin.core.component.inject

class UserRepositoryImpl : AbsImRepository(), UserRepository {

    private val authApi: AuthApi by inject()
    private val imc: IMC by inject()
    /**
     * Observers keyed by the simple class name of the object that registered them, so a second
     * registration from the same class replaces the first.
     */
    private val userChangedFunctions: MutableMap<String, (User?) -> Unit> = mutableMapOf()

    private val interactorManager: AppInteractorManager by inject()

    /**
     * The setter is the single point where user changes spread: it stores the value, calls every
     * observer with it, and then rebuilds the global user.
     */
    override var user: User? = null
        set(value) {
            field = value
            userChangedFunctions.values.forEach { it.invoke(value) }
            if (value != null) {
                // silencedUntil is read as epoch seconds and turned into a local date-time in the
                // device's current zone. For example, 0 in a UTC zone gives 1970-01-01T00:00.
                val silencedUntil = value.flags?.silencedUntil?.let {
                    Instant.fromEpochSeconds(it).toLocalDateTime(TimeZone.currentSystemDefault())
                }
                interactorManager.setUser(
                    GlobalUser(
                        value.userName,
                        value.name,
                        value.id,
                        value.profilePictures?.picture300,
                        value.flags?.banned ?: false,
                        silencedUntil,
                        when (value.profile?.genre) {
                            // Genre code 1 maps to Female and 2 to Male. Any other code, including
                            // a missing profile, also falls back to Female.
                            1 -> GenderType.Female
                            2 -> GenderType.Male
                            else -> GenderType.Female
                        }
                    )
                )
            } else {
                // On logout the global state still receives a user object, with all identity
                // fields empty and the gender taken from the stored preference.
                interactorManager.loggedOut()
                interactorManager.setUser(GlobalUser(null, null, null, null, false, null, userGenre()))
            }
        }

    override suspend fun init() {
        // Loads the persisted user through the setter, so observers and the interactor manager are
        // notified at startup too.
        user = database.user.get()
    }

    override suspend fun updateUser(user: User): Either<User, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) {
                return@withContext error(NoConnection)
            }
            // Diffing needs the current user, so calling this before `init` or after logout
            // returns a generic error without a request.
            val currentUser = this@UserRepositoryImpl.user ?: return@withContext error(Generic())
            // Fields are sent only when they differ from the current user. A null argument is left
            // out of the request, so unchanged values are not resent.
            val newEmail = if (currentUser.email.contentEquals(user.email)) null else user.email
            // Consent flags become tri-state values: null means unchanged, 1 means now true, 0
            // means now false or missing. For example, current true and new null differ, and the
            // new value is not true, so 0 is sent.
            val privacyAccepted = if (currentUser.flags?.privacyAccepted == user.flags?.privacyAccepted) null
            else if (user.flags?.privacyAccepted == true) 1
            else 0
            val privacy5Accepted = if (currentUser.flags?.privacy5Accepted == user.flags?.privacy5Accepted) null
            else if (user.flags?.privacy5Accepted == true) 1
            else 0
            val marketingOwner = if (currentUser.flags?.marketingOwnerAccepted == user.flags?.marketingOwnerAccepted) null
            else if (user.flags?.marketingOwnerAccepted == true) 1
            else 0
            val marketingOwnerThirds = if (currentUser.flags?.marketingOwnerForThirdsAccepted == user.flags?.marketingOwnerForThirdsAccepted) null
            else if (user.flags?.marketingOwnerForThirdsAccepted == true) 1
            else 0
            val marketingThirds = if (currentUser.flags?.marketingThirdsAccepted == user.flags?.marketingThirdsAccepted) null
            else if (user.flags?.marketingThirdsAccepted == true) 1
            else 0
            val profilation = if (currentUser.flags?.profilation == user.flags?.profilation) null
            else if (user.flags?.profilation == true) 1
            else 0
            val isNewApp = if (currentUser.flags?.isNewApp == user.flags?.isNewApp) null
            else if (user.flags?.isNewApp == true) 1
            else 0
            val accept15 = if (currentUser.flags?.accept15 == user.flags?.accept15) null
            else if (user.flags?.accept15 == true) 1
            else 0
            val accept18 = if (currentUser.flags?.accept18 == user.flags?.accept18) null
            else if (user.flags?.accept18 == true) 1
            else 0
            val use18 = if (currentUser.flags?.use18 == user.flags?.use18) null
            else if (user.flags?.use18 == true) 1
            else 0
            val newsletter = if (currentUser.flags?.newsletter == user.flags?.newsletter) null
            else if (user.flags?.newsletter == true) 1
            else 0
            val flowDuration =
                if (currentUser.profile?.flowDurationDays == user.profile?.flowDurationDays) null
                else user.profile?.flowDurationDays
            val periodDuration =
                if (currentUser.profile?.periodLengthDays == user.profile?.periodLengthDays) null
                else user.profile?.periodLengthDays
            // The username is sent only when renaming is not explicitly forbidden (a null
            // canUpdateUsername allows it) and the new name differs. A missing new name is
            // compared as "".
            val userName =
                if (currentUser.flags?.canUpdateUsername != false && currentUser.profile?.userName?.contentEquals(user.profile?.userName ?: "") != true) user.profile?.userName
                else null
            // MCC
            val mccRegistrationTried = if (user.flags?.mccRegistrationTried == null) null
            else if (user.flags?.mccRegistrationTried == true) 1
            else 0
            val mccRegistration = if (mccRegistrationTried == null) null
            else if (user.flags?.mccRegistrationSuccess == true) 1
            else 0
            val mccRegistrationThirds = if (mccRegistrationTried == null) null
            else if (user.flags?.mccThirdsAuth == true) 1
            else 0
            val mccRegistrationProfiling = if (mccRegistrationTried == null) null
            else if (user.flags?.mccProfilingAuth == true) 1
            else 0
            val mccRegistrationSkipped = if (mccRegistrationTried == null) null
            else if (user.flags?.mccSkipped == true) 1
            else 0
            // Blank MCC identifiers are treated as absent so that empty strings are never sent.
            val mccMyApp = if (user.flags?.mccUserId.isNullOrBlank()) null else user.flags?.mccUserId
            val mccUserUid = if (user.flags?.mccUserUid.isNullOrBlank()) null else user.flags?.mccUserUid
            val request = authApi.updateUser(
                token = token(),
                email = newEmail,
                marketingOwnerAccepted = marketingOwner,
                marketingOwnerForThirdsAccepted = marketingOwnerThirds,
                marketingThirdsAccepted = marketingThirds,
                profilation = profilation,
                policyAccepted = privacyAccepted,
                policy5Accepted = privacy5Accepted,
                isNewApp = isNewApp,
                accept15 = accept15,
                accept18 = accept18,
                use18 = use18,
                newsletter = newsletter,
                flowDurationDays = flowDuration,
                periodLengthDays = periodDuration,
                username = userName,
                mccRegistration = mccRegistrationTried,
                mccRegistrationSuccess = mccRegistration,
                mccThirdsAuth = mccRegistrationThirds,
                mccProfilationAuth = mccRegistrationProfiling,
                mccSkipped = mccRegistrationSkipped,
                mccUserId = mccMyApp,
                mccUserUid = mccUserUid,
            ).suspendExecute()
            if (!request.isSuccessful) {
                return@withContext error(request)
            }
            val body = request.body() ?: return@withContext error(NullBody)
            // The stored login email is updated only when the email actually changed, and only
            // after the server accepted it.
            newEmail?.let { preferences.put("im_prefs_auth_email", it) }
            database.user.update(body)
            // Reloading from the database, rather than assigning the response directly, keeps
            // memory equal to what was persisted. The caller still receives the raw response body.
            this@UserRepositoryImpl.user = database.user.get()
            return@withContext success(body)
        }
    }

    override suspend fun updateProfilePicture(picture: Uri?): Either<User, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) {
                return@withContext error(NoConnection)
            }
            // A null Uri means remove the picture: an empty "delete_picture" field is sent instead
            // of the image part. File bytes are read with an instance resolved from Koin and
            // always labelled image/jpeg.
            val part = picture?.let {
                val bytes = getFileBytes(get(), picture)
                val requestBody = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull(), 0, bytes.size)
                MultipartBody.Part.createFormData("picture", "picture", requestBody)
            } ?: MultipartBody.Part.createFormData("delete_picture", "")
            val request = authApi.updateProfilePicture(token(), part).suspendExecute()
            if (!request.isSuccessful) {
                return@withContext error(request)
            }
            val body = request.body() ?: return@withContext error(NullBody)
            database.user.update(body)
            this@UserRepositoryImpl.user = database.user.get()
            return@withContext success(body)
        }
    }

    override suspend fun updatePhoneNumber(confirmSmsId: Long): Either<User, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) {
                return@withContext error(NoConnection)
            }
            // Only the confirmed SMS id is passed, so no profile or consent fields go with this
            // update.
            val request = authApi.updateUser(
                token = token(),
                confirmSmsId = confirmSmsId,
            ).suspendExecute()
            if (!request.isSuccessful) {
                return@withContext error(request)
            }
            val body = request.body() ?: return@withContext error(NullBody)
            database.user.update(body)
            this@UserRepositoryImpl.user = database.user.get()
            return@withContext success(body)
        }
    }

    override suspend fun delete(): Either<Empty, ObError> {
        return withContext(Dispatchers.Main) {
            if (!connected()) {
                return@withContext error(NoConnection)
            }
            val request = authApi.deleteUser(token()).suspendExecute()
            if (!request.isSuccessful) {
                return@withContext error(request)
            }
            val body = request.body() ?: return@withContext error(NullBody)
            // Local cleanup runs only after the server confirms deletion. The order is sensitive
            // database data, the IMC database, repositories, then user preferences. `user` itself
            // is not reset here.
            database.clearSensitiveData()
            imc.deleteDatabase()
            AppState.clearRepositories()
            AppState.clearUserPreferences()
            return@withContext success(body)
        }
    }

    override suspend fun banned() {
        // Unlike the other methods, this one runs on the IO dispatcher. Note that the setter
        // therefore calls observers and the interactor manager from a background thread.
        withContext(Dispatchers.IO) {
            this@UserRepositoryImpl.user?.let {
                // `flags?.copy` leaves flags null when the user has none, so in that case no
                // banned flag is written.
                database.user.update(it.copy(flags = it.flags?.copy(banned = true)))
            }
            // Runs even when there is no current user, so the setter fires again with whatever the
            // database holds.
            this@UserRepositoryImpl.user = database.user.get()
        }
    }

    /**
     * Runs on the caller's context. `until` is stored as silencedUntil, which the setter reads as
     * epoch seconds.
     */
    override suspend fun muted(until: Long) {
        this@UserRepositoryImpl.user?.let {
            database.user.update(it.copy(flags = it.flags?.copy(silencedUntil = until)))
        }
        this@UserRepositoryImpl.user = database.user.get()
    }

    override suspend fun unmuted() {
        this@UserRepositoryImpl.user?.let {
            // Clearing silencedUntil makes the setter pass a null silence time to the global user.
            database.user.update(it.copy(flags = it.flags?.copy(silencedUntil = null)))
        }
        this@UserRepositoryImpl.user = database.user.get()
    }

    /**
     * Returns Female when no genre has been stored.
     */
    override fun userGenre(): GenderType =
        GenderType.fromValue(preferences.get("im_prefs_app_user_genre", GenderType.Female.value()))

    override fun userGenre(genre: GenderType) {
        // Only the preference is written. The global user picks up this genre the next time the
        // setter runs with a null user.
        preferences.put("im_prefs_app_user_genre", genre.value())
    }

    override fun userChanged(observer: Any, act: (User?) -> Unit) {
        // The observer's class name is the map key, so the observer object itself is not kept.
        // There is no way to unregister, and the map grows only with distinct class names.
        userChangedFunctions[observer::class.simpleName!!] = act
    }
}
