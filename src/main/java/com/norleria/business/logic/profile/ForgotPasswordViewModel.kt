/*
 * Runs the password-reset request form. send() checks the email, calls the auth repository, and
 * then either moves to the confirmation screen or reports a UiError through the error callback.
 * While resumed, the view model listens on the event bus, so NetworkError events also show the
 * offline message.
 */
package com.norleria.business.logic.profile

import androidx.lifecycle.viewModelScope

import com.norleria.business.R
import com.norleria.business.actions.profile.ForgotPasswordActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.profile.ForgotPasswordConfirmedScreen
import com.norleria.business.screens.profile.ForgotPasswordScreen
import com.norleria.commons.NetworkError
import com.norleria.commons.NoConnection
import com.norleria.commons.delayMillis
import com.norleria.data.AppState
import com.norleria.models.config.FeaturesConfigByLocale
import com.norleria.models.utils.UiError

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

class ForgotPasswordViewModel : AbsViewModel<ForgotPasswordScreen>(), ForgotPasswordActions {
    /**
     * send() reads this as is, and an empty string is rejected without a network call.
     */
    var email = ""
    var error: (UiError) -> Unit = {}

    override fun send() {
        if (email.isNotEmpty()) {
            viewModelScope.launch {
                authRepository.forgotPassword(email).either({
                    // The app state is advanced only on a first run of the old onboarding (as LoginViewModel does).
                    if (!FeaturesConfigByLocale.isNewOnBoardinEnabled() && AppState.firstRun()) advanceState()
                    delayMillis(250L) {
                        navigate(ForgotPasswordConfirmedScreen(email = email))
                    }
                }, {
                    // Only NoConnection gets the offline message, and every other failure is shown
                    // as an invalid email.
                    if (it == NoConnection) error(UiError(R.string.im_offline_check))
                    else error(UiError(R.string.im_error_invalid_email))
                })
            }
        } else {
            error(UiError(R.string.im_error_empty_email))
        }
    }

    override fun resumed() {
        super.resumed()
        // Pairs with the unregister in paused(), so network errors are reported only while the
        // screen is resumed.
        eventBus.register(this)
    }

    override fun paused() {
        super.paused()
        eventBus.unregister(this)
    }

    @Subscribe
    fun networkError(event: NetworkError) {
        error(UiError(R.string.im_offline_check))
    }
}
