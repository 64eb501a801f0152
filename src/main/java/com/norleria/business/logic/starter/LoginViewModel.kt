/*
 * Drives the login screen. It sends credentials to the auth repository and reacts through the
 * userLoggedIn and loginFailed overrides, turning failures and network events into UiError values
 * passed to errorAction. Arguments read on resume decide whether a successful login goes back
 * after profile checks or advances the flow. The event bus registration lasts from resumed to
 * paused.
 */
package com.norleria.business.logic.starter

import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.starter.LoginActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.startup.NavState
import com.norleria.business.screens.consensus.ConsensusV5Screen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.profile.ForgotPasswordScreen
import com.norleria.business.screens.profile.ProfileEditScreen
import com.norleria.business.screens.profile.UpdateConsensusScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.business.tasks.SyncCloudTask
import com.norleria.business.tasks.UpdatePushNotificationTokenTask
import com.norleria.commons.NetworkError
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.models.ObError
import com.norleria.data.AppState
import com.norleria.data.CloudState
import com.norleria.imamma.IMC
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.models.config.FeaturesConfigByLocale
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.error.LoginInvalidEmailOrPassword
import com.norleria.models.domain.error.LoginMalformedEmail
import com.norleria.models.domain.error.LoginMissingEmail
import com.norleria.models.domain.error.LoginMissingPassword
import com.norleria.models.enums.ProfileSettingType
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.inject

class LoginViewModel : AbsViewModel<LoginScreen>(), LoginActions {

    private val tasks by inject<Tasks>()
    private val imc: IMC by inject()

    /**
     * Copied from the screen arguments on every resume. When true, userLoggedIn checks the phone
     * and consents before going back, instead of advancing the flow.
     */
    private var goBack = false
    /**
     * Set by the view to show errors. The default does nothing, so errors are dropped until it is
     * assigned.
     */
    var errorAction: (error: UiError) -> Unit = {}

    var output: Map<String, Any> = mapOf()

    override fun resumed() {
        super.resumed()
        // Paired with the unregister in paused, because EventBus rejects registering the same
        // subscriber twice.
        eventBus.register(this)
        arguments?.let { goBack = it.goBack }
    }

    /**
     * The email is not used. In the old onboarding, a first run advances the state machine instead
     * of opening the forgot-password screen.
     */
    override fun forgotPassword(email: String) {
        if (FeaturesConfigByLocale.isNewOnBoardinEnabled()) {
            navigate(ForgotPasswordScreen())
        } else {
            if (AppState.firstRun()) {
                advanceState(NavState.MESSAGE_FORGOT_PASSWORD)
            } else {
                navigate(
                    ForgotPasswordScreen()
                )
            }
        }
    }

    override fun login(email: String, password: String) {
        // Runs asynchronously. The outcome arrives later through userLoggedIn or loginFailed, not
        // from this call.
        viewModelScope.launch {
            authRepository.login(email, password)
        }
        // Checked right after launching, so an offline user is warned at once while the attempt
        // still runs.
        if (!CloudState.connected()) {
            errorAction(
                UiError(
                    R.string.im_offline_check
                )
            )
        }
    }

    /**
     * The email is ignored. Registration starts from the current gender and fertility state, with
     * the login screen as source.
     */
    override fun register(email: String) {
        navigate(
            MVIScreen(
                NavigationScreen.Registration.Personal(
                    RegistrationObject.Builder(imc.appInteractorManager().state().userGender,
                        imc.appInteractorManager().fertilityState(), AppSource.Login)
                )
            )
        )
    }

    override fun userLoggedIn(user: User) {
        super.userLoggedIn(user)

        // The push token refresh is scheduled on every successful login, before either branch.
        tasks
            .addTask(UpdatePushNotificationTokenTask())
            .build()

        if (goBack) {
            checkNumberAndConsensus(user)
        } else {
            advanceState(NavState.MESSAGE_LOGIN)
        }
    }

    override fun loginFailed(error: ObError?) {
        super.loginFailed(error)
        // Known validation errors map to their own messages; any other ObError gets the generic
        // one.
        val message = when (error) {
            is LoginMissingEmail -> R.string.im_login_error_no_email
            is LoginMalformedEmail -> R.string.im_login_error_invalid_email
            is LoginMissingPassword -> R.string.im_login_error_no_password
            is LoginInvalidEmailOrPassword -> R.string.im_login_error_invalid_email_or_password
            else -> R.string.im_login_error
        }
        errorAction(
            UiError(
                message
            )
        )
    }

    /**
     * Checks run in order: phone, then article consent, then privacy. Only when all pass is a sync
     * scheduled and the screen closed.
     */
    private fun checkNumberAndConsensus(user: User) {
        val privacyAccepted = user.flags?.privacyAccepted == true
        // Here a missing flag counts as accepted. With flags null, this is true but verifiedNumber
        // is false, so the phone edit screen opens.
        val readArticlePrivacyAccepted = user.flags?.privacy5Accepted != false
        val verifiedNumber = user.flags?.verifiedNumber == true
        if (verifiedNumber && privacyAccepted && readArticlePrivacyAccepted) {
            tasks
                .addTask(
                    SyncCloudTask()
                )
                .build()
            back()
        } else {
            if (!verifiedNumber) {
                navigate(
                    ProfileEditScreen(
                        ProfileSettingType.Phone, true)
                )
            } else {
                if (!readArticlePrivacyAccepted) {
                    navigate(
                        ConsensusV5Screen()
                    )
                } else {
                    // Reached only with a verified phone and the article consent, so
                    // privacyAccepted is false here.
                    navigate(
                        UpdateConsensusScreen(
                            true
                        )
                    )
                }
            }
        }
    }

    override fun paused() {
        super.paused()
        eventBus.unregister(this)
    }

    @Subscribe
    fun networkError(event: NetworkError) {
        errorAction(
            UiError(
                R.string.im_offline_check
            )
        )
    }

    fun isOnboardingFlow(): Boolean {
        // False when the screen has no arguments.
        return arguments?.isOnboardingFlow ?: false
    }
}
