/*
 * Drives a profile edit screen that changes one setting at a time (username, phone, email or
 * password), chosen by the screen arguments. The screen assigns the callback properties and fills
 * `data`. The view model uses the callbacks to push the stored user's values and to report success
 * or failure. `resumed` loads the user and subscribes to user changes, and `paused` replaces that
 * subscription with an empty handler. `confirm` dispatches on the current type. Each update calls
 * a repository inside `viewModelScope` and calls `back()` only on success.
 */
package com.norleria.business.logic.profile

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.profile.ProfileEditActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.profile.OtpScreen
import com.norleria.business.screens.profile.ProfileEditScreen
import com.norleria.business.screens.profile.ProfileEditScreenResult
import com.norleria.commons.delayMillis
import com.norleria.data.AppState
import com.norleria.models.config.FeaturesConfigByLocale
import com.norleria.data.UserRepository
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.error.UpdatePasswordInvalidOldPassword
import com.norleria.models.domain.error.UpdateUserEmailAlreadyPresent
import com.norleria.models.domain.error.UpdateUserInvalidUsername
import com.norleria.models.domain.error.UpdateUserUsernameAlreadyExists
import com.norleria.models.domain.error.ValidateNumberInvalidNumber
import com.norleria.models.domain.error.ValidateNumberNumberAlreadyPresent
import com.norleria.models.enums.ProfileSettingType
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject

class ProfileEditViewModel : AbsViewModel<ProfileEditScreen>(), ProfileEditActions {

    private val userRepository: UserRepository by inject()

    /**
     * Keys read are "username", "phone", "current_email", "email", "old_password" and "password";
     * each is cast with `as String`, so a missing key or a non-string value throws at that cast.
     */
    var data: MutableMap<String, Any> = mutableMapOf()
    /**
     * All callbacks start as no-ops, so anything reported before the screen assigns them is
     * dropped.
     */
    var typeChanged: (type: ProfileSettingType, mandatory: Boolean) -> Unit = { _, _ -> }
    var currentUsernameChanged: (username: String) -> Unit = { }
    var currentPrefixChanged: (prefix: String) -> Unit = { }
    var currentNumberChanged: (number: String) -> Unit = { }
    var error: (uiError: UiError) -> Unit = { }
    var success: (type: ProfileSettingType) -> Unit = { }

    private var type: ProfileSettingType? = null
    var currentNumber: String = ""
    private var user: User? = null

    init {
        // Stays `Canceled` unless a successful email update replaces it; the other setting types
        // never change the result.
        results = ProfileEditScreenResult.Canceled
    }

    private fun setType(type: ProfileSettingType?) {
        this.type = type
        // `mandatory` falls back to false when there are no arguments; a null type leaves the UI
        // untouched.
        type?.let { typeChanged(it, arguments?.mandatory ?: false) }
    }

    override fun resumed() {
        super.resumed()
        // Re-read on every resume, so the type always follows the current arguments.
        arguments?.let { setType(it.type) }
        user = userRepository.user
        user?.userName?.let { currentUsernameChanged(it) }
        user?.phone?.let {
            currentNumber = it
            currentNumberChanged(it)
        }
        // Pushed even when no user is loaded; `getPrefix` then looks for an entry whose country is
        // empty and otherwise returns the default.
        currentPrefixChanged(getPrefix(user))
        // The notification handler repeats the same pushes, so an updated user refreshes the
        // fields while the screen is resumed.
        userRepository.userChanged(
            this,
            act = {
                user = it
                user?.userName?.let { currentUsernameChanged(it) }
                user?.phone?.let {
                    currentNumber = it
                    currentNumberChanged(it)
                }
                currentPrefixChanged(getPrefix(user))
            }
        )
    }

    override fun paused() {
        super.paused()
        // The same owner is registered again with an empty handler, so notifications received
        // while paused change nothing here.
        userRepository.userChanged(
            this,
            act = { }
        )
    }

    override suspend fun beforeBack(): Boolean {
        // Null arguments give `null == false`, which is false, so back is blocked unless arguments
        // exist and say not mandatory.
        return arguments?.mandatory == false
    }

    override fun updateUsername() {
        val username = data["username"] as String
        // With no loaded user nothing is sent and no error callback fires.
        user?.let {
            viewModelScope.launch {
                // If the profile is null, `?.copy` leaves it null and the new username is not
                // carried.
                userRepository.updateUser(it.copy(profile = it.profile?.copy(userName = username)))
                    .either(
                        {
                            success(ProfileSettingType.Username)
                            back()
                        },
                        {
                            when (it) {
                                is UpdateUserInvalidUsername -> error(
                                    UiError(R.string.im_error_invalid_username)
                                )
                                is UpdateUserUsernameAlreadyExists -> error(
                                    UiError(R.string.im_error_existing_username)
                                )
                                else -> error(UiError(R.string.im_error_server))
                            }
                        }
                    )
            }
        }
    }

    override fun updatePhone() {
        val prefix = getPrefix(user)
        var number = data["phone"] as String
        // A leading '+' drops the matching dial prefix from the states list, so "+393331234567"
        // becomes "3331234567" before the user's own prefix is put back in front.
        if (number.startsWith('+'))
            number = number.substring(dialPrefixLength(number), number.length)
        viewModelScope.launch {
            // Unlike the other updates, this runs even when no user is loaded; the prefix then
            // comes from the default.
            authRepository.validateNumber(
                number = "$prefix${number}"
            ).either(
                {
                    if (!FeaturesConfigByLocale.isNewOnBoardinEnabled() && AppState.firstRun())
                        advanceState()

                    delayMillis(100) {
                        // The OTP screen receives the split prefix and number, the server's otp
                        // and confirmSmsId, and the mandatory flag.
                        navigate(
                            OtpScreen(
                                prefix,
                                number,
                                it.otp,
                                it.confirmSmsId,
                                arguments?.mandatory ?: false
                            )
                        )
                    }
                },
                {
                    when (it) {
                        is ValidateNumberInvalidNumber -> error(
                            UiError(R.string.im_error_invalid_number)
                        )
                        is ValidateNumberNumberAlreadyPresent -> error(
                            UiError(
                                R.string.im_error_existing_number
                            )
                        )
                        else -> error(UiError(R.string.im_error_server))
                    }
                }
            )
        }
    }

    override fun updateEmail() {
        val currentEmail = data["current_email"] as String
        val email = data["email"] as String
        user?.let {
            // The typed current email must match the stored one exactly; a mismatch reports an
            // error without any network call.
            if (!it.email.contentEquals(currentEmail)) {
                error(UiError(R.string.im_error_email_mismatch))
            } else {
                viewModelScope.launch {
                    userRepository.updateUser(it.copy(email = email)).either(
                        {
                            success(ProfileSettingType.Email)
                            results = ProfileEditScreenResult.EmailChanged(it.email)
                            back()
                        },
                        {
                            if (it is UpdateUserEmailAlreadyPresent)
                                error(UiError(R.string.im_error_existing_email))
                            else
                                error(UiError(R.string.im_error_server))
                        }
                    )
                }
            }
        }
    }

    override fun updatePassword() {
        val oldPassword = data["old_password"] as String
        val password = data["password"] as String
        viewModelScope.launch {
            // The single "password" entry is passed as both the new password and its confirmation.
            authRepository.updatePassword(oldPassword, password, password)
                .either(
                    {
                        success(ProfileSettingType.Password)
                        back()
                    },
                    {
                        if (it is UpdatePasswordInvalidOldPassword)
                            error(UiError(R.string.im_error_invalid_old_password))
                        else
                            error(UiError(R.string.im_error_server))
                    }
                )
        }
    }

    override fun confirm() {
        // A null type, or any type not listed, makes confirm do nothing.
        when (type) {
            ProfileSettingType.Username -> updateUsername()
            ProfileSettingType.Phone -> updatePhone()
            ProfileSettingType.Email -> updateEmail()
            ProfileSettingType.Password -> updatePassword()
            else -> { /* no-op */ }
        }
    }

    // Length of the longest dial prefix from the states list that starts the number.
    fun dialPrefixLength(number: String): Int {
        return get<Resources>().getStringArray(R.array.im_states)
            .mapNotNull { it.split(";").getOrNull(1) }
            .filter { it.isNotEmpty() && number.startsWith(it) }
            .maxOfOrNull { it.length } ?: 3
    }

    // Each state entry is ";"-separated: index 1 is the dial prefix, index 2 the country
    private fun getPrefix(user: User?): String {
        // Example: for a user whose country is "GB", the entry "name;+44;GB" yields "+44". "+39"
        // is returned when no entry matches, and an entry with fewer than three fields throws on
        // `[2]`.
        return (get<Resources>().getStringArray(R.array.im_states).firstOrNull {
            it.split(";")[2].contentEquals(user?.profile?.country ?: "")
        }?.split(";")?.get(1) ?: "+39")
    }
}
