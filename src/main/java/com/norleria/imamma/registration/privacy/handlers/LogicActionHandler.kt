/*
 * Maps each privacy-screen logic action to a cold flow of sync actions, reading the current
 * IMState but never changing it. Opening the privacy info emits the browser intent with the
 * state's URL. The registration success and failure results first clear loading, then navigate or
 * report the validation error. AcceptOrComplete either advances to the next privacy step or builds
 * the registration object and starts registration. Emissions in each flow arrive in the order
 * written, once collected.
 */
package com.norleria.imamma.registration.privacy.handlers

import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.platform.Platform
import com.norleria.core.utils.platform.platform
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.privacy.models.IMState
import com.norleria.imamma.registration.privacy.models.PrivacyType
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.InternalIntent
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.LogicAction
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.SingleEvent
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.SingleEventAction
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.SyncAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

object LogicActionHandler {
    /**
     * The when is used as an expression, so it must cover every LogicAction; a new subtype needs
     * its own branch here.
     */
    internal fun handle(
        state: IMState,
        logicAction: LogicAction
    ): Flow<SyncAction> =
        when (logicAction) {
            RegistrationPrivacy.Intent.PrivacyInfo -> flowOf(InternalIntent.GoToInternetBrowser(state.privacyUrl))
            RegistrationPrivacy.Intent.RegistrationSuccess -> flow {
                val action =
                    when (platform()) {
                        Platform.iOS -> InternalIntent.GoToDashboard
                        else -> redirectForAndroid(state.registrationBuilder.appSource)
                    }
                // Loading(false) comes first, so loading is already off when the navigation intent
                // is handled.
                emit(RegistrationPrivacy.InternalIntent.Loading(false))
                emit(action)
            }
            is RegistrationPrivacy.Intent.RegistrationFailure -> flowOf(
                RegistrationPrivacy.InternalIntent.Loading(false),
                SingleEvent.DataValidationError(logicAction.validationError)
            )
            RegistrationPrivacy.Intent.AcceptOrComplete -> flow {
                // Before the Complete step, this only emits Accept. StateActionHandler then
                // records true for the current step and moves privacyType on with next().
                if (state.privacyType != PrivacyType.Complete) emit(InternalIntent.Accept)
                else when (val buildResult = state.registrationBuilder.build()) {
                    is Either.Success -> {
                        // Loading(true) goes out before Register, so loading is on while
                        // registration runs; the later success or failure intents turn it off. A
                        // build failure never touches loading.
                        emit(InternalIntent.Loading(true))
                        emit(SingleEvent.Register(buildResult.successValue))
                    }
                    is Either.Failure -> emit(SingleEvent.DataValidationError(buildResult.failureValue))
                }
            }
        }

    // Picks the screen to open after registration, depending on where the user came from.
    private fun redirectForAndroid(appSource: AppSource?): SingleEventAction = when(appSource) {
            // A null source, or any source not listed, falls through to the else branch and opens
            // the dashboard.
            AppSource.Wizard -> InternalIntent.GoToUserPermissions
            AppSource.BlockedFunction -> InternalIntent.GoToTools
            AppSource.Community -> InternalIntent.GoToCommunity
            AppSource.Contest -> InternalIntent.GoToContest
            AppSource.Fitness -> InternalIntent.GoToFitness
            AppSource.BirthClass -> InternalIntent.GoToBirthingClass
            else -> InternalIntent.GoToDashboard
        }
}
