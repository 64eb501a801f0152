/*
 * Routes contest screen events to navigation targets and can re-run a login from stored
 * credentials. handleSingleEvent launches a coroutine in viewModelScope and maps each
 * ContestSingleEvent either to a navigate call or to the private login. The outcome of that login
 * is reported only through the loginSuccess and loginFailure callbacks, so a caller must assign
 * them before an AutoLogin event arrives. Dependencies come from Koin injection, and the contest
 * component is built lazily from the injected repository and token provider.
 */
package com.norleria.business.logic

import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.contest.screen.ConfirmEmailScreen
import com.norleria.business.screens.ContestScreen
import com.norleria.business.screens.contest.ExtractionInfoScreen
import com.norleria.business.screens.contest.InstantWinScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.core.auth.TokenProvider
import com.norleria.data.repositories.workers.Login
import com.norleria.imamma.IMC
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.mvi.ContestComponent
import com.norleria.imamma.contest.mvi.ContestSingleEvent
import com.norleria.imamma.contest.mvi.ContestView
import com.norleria.imamma.contest.repository.ContestRepository
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContestViewModel: AbsViewModel<ContestScreen>(), KoinComponent {

    private val preferences: Preferences by inject()

    private val contestRepository: ContestRepository by inject()
    private val tokenProvider: TokenProvider by inject()
    private val login: Login by inject()
    internal val imc: IMC by inject()

    /**
     * Built on first read and reused afterwards, so every reader shares one component holding the
     * same repository and token provider.
     */
    val contestComponent: ContestComponent by lazy {
        ContestComponent(contestRepository, tokenProvider)
    }

    /**
     * Defaults are no-ops, so a login result is silently dropped until a caller replaces these.
     */
    var loginSuccess: () -> Unit = {}
    var loginFailure: (String) -> Unit = {}

    /**
     * The state argument only matters for GoToExtraction; the other events ignore it.
     */
    fun handleSingleEvent(state: ContestView.Model, singleEvent: ContestSingleEvent) {
        viewModelScope.launch {
            when(singleEvent) {
                is ContestSingleEvent.GoToExtraction -> {
                    // All three checks must hold for the instant-win screen; for example, an
                    // InstantPrize extraction seen while Loaded but not participating still goes
                    // to ExtractionInfoScreen.
                    if(singleEvent.extractionDetail.type == ExtractionType.InstantPrize
                            && state is ContestView.Model.Loaded
                            && state.user.userState == ContestView.UserState.LoggedParticipating) {
                        navigate(InstantWinScreen(hasAnimation = false, extractionDetails = singleEvent.extractionDetail))
                    } else {
                        navigate(ExtractionInfoScreen(singleEvent.extractionDetail))
                    }
                }
                ContestSingleEvent.GoToParticipate -> navigate(ConfirmEmailScreen())
                ContestSingleEvent.GoToLogin -> navigate(LoginScreen(goBack = true))
                ContestSingleEvent.AutoLogin -> login()
                ContestSingleEvent.GoToRegister -> {
                    // Gender and fertility state are read from imc at the moment the event is
                    // handled, and the source is fixed to Contest.
                    navigate(
                        MVIScreen(
                            navigationScreen = NavigationScreen.Registration.Personal(
                                RegistrationObject.Builder(
                                    genderType = imc.appInteractorManager().state().userGender,
                                    fertilityState = imc.appInteractorManager().fertilityState(),
                                    appSource = AppSource.Contest
                                )
                            )
                        ))
                }
                else -> {}
            }
        }
    }

    /**
     * Writes one Crashlytics log line in the form "message | error" and does not rethrow.
     */
    fun logError(error: ContestSingleEvent.SilentError) {
        FirebaseCrashlytics.getInstance().log("${error.message} | ${error.error}")
    }

    private suspend fun login(){
        // Both reads default to an empty string, so submit is still called when nothing was saved.
        val email = preferences.get("im_prefs_auth_email", "")
        val password = preferences.get("im_prefs_auth_password", "")
        val res = login.submit(email, password)
        // The right side carries the login error
        when {
            // Runs inside the coroutine launched by handleSingleEvent, so the callbacks fire from
            // viewModelScope.
            res.isRight() -> { loginFailure(res.right().message) }
            else -> { loginSuccess() }
        }
    }
}
