/*
 * Turns each contest intent into a flow of effects, choosing the reaction from the current contest
 * state. invoke sends the pair to one handler per state. Each handler does one of three things: it
 * answers at once with a single effect, it rejects the intent with a SilentError naming both
 * intent and state, or it starts repository work. The class keeps no mutable state of its own.
 * Everything it reads comes from the given state, the repository and the token provider, so the
 * caller must always pass the latest state.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.core.auth.TokenProvider
import com.norleria.core.errors.InvalidToken
import com.norleria.core.errors.KTError
import com.norleria.core.errors.describeError
import com.norleria.imamma.contest.models.business.ContestExtraction
import com.norleria.imamma.contest.models.business.ContestInfo
import com.norleria.imamma.contest.models.business.RegisteredContestInfo
import com.norleria.imamma.contest.models.business.UnregisteredContestInfo
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.repository.InternalContestRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class ContestActorImpl(
    val repository: InternalContestRepository,
    val tokenProvider: TokenProvider,
) : ContestActor {

    /**
     * The when has no else branch, so a new ContestState kind will not compile until it gets a
     * handler here.
     */
    override fun invoke(state: ContestState, contestIntent: ContestIntent): Flow<ContestInteractor.Effect> {
        return when (state) {
            is ContestState.Loading -> loading(state, contestIntent)
            is ContestState.Error -> error(state, contestIntent)
            is ContestState.NotLogged -> notLogged(state, contestIntent)
            is ContestState.LoggedNotParticipating -> loggedNotParticipating(state, contestIntent)
            is ContestState.LoggedParticipating -> loggedParticipating(state, contestIntent)
        }
    }

    /**
     * No contest data exists yet, so only LoadContest and LoginSuccess act, and both reload.
     * LoginFailed becomes LoadingFailed with the intent's message and no error object. Every
     * navigation or checkbox intent is rejected.
     */
    private fun loading(state: ContestState.Loading, contestIntent: ContestIntent): Flow<ContestInteractor.Effect> =
        when (contestIntent) {
            is ContestIntent.LoadContest,
            is ContestIntent.LoginSuccess -> loadContestInfo()
            is ContestIntent.LoginFailed -> flowOf(ContestInteractor.Effect.LoadingFailed(contestIntent.errorMessage, null))

            is ContestIntent.NavigateToParticipate,
            is ContestIntent.NavigateToRegister,
            is ContestIntent.NavigateToLogin,
            is ContestIntent.SetPolicyCheckbox,
            is ContestIntent.OpenExtraction -> flowOf(ContestInteractor.Effect.SilentError("$contestIntent on $state"))
        }

    /**
     * From the error state, only an explicit LoadContest retries the load. Login results arriving
     * here are rejected rather than reloaded.
     */
    private fun error(state: ContestState.Error, contestIntent: ContestIntent): Flow<ContestInteractor.Effect> =
        when (contestIntent) {
            is ContestIntent.NavigateToLogin,
            is ContestIntent.NavigateToRegister,
            is ContestIntent.NavigateToParticipate,
            is ContestIntent.SetPolicyCheckbox,
            is ContestIntent.OpenExtraction,
            is ContestIntent.LoginSuccess,
            is ContestIntent.LoginFailed -> flowOf(ContestInteractor.Effect.SilentError("$contestIntent on $state"))

            is ContestIntent.LoadContest -> loadContestInfo()
        }

    /**
     * A visitor without a token may browse extractions and go to login or register. Toggling the
     * policy or participating is rejected, because those need a logged-in user.
     */
    private fun notLogged(state: ContestState.NotLogged, contestIntent: ContestIntent): Flow<ContestInteractor.Effect> =
        when (contestIntent) {
            is ContestIntent.LoadContest,
            is ContestIntent.SetPolicyCheckbox,
            is ContestIntent.NavigateToParticipate,
            is ContestIntent.LoginSuccess,
            is ContestIntent.LoginFailed -> flowOf(ContestInteractor.Effect.SilentError("$contestIntent on $state"))

            is ContestIntent.NavigateToLogin -> flowOf(ContestInteractor.Effect.NavigateToLogin)
            is ContestIntent.NavigateToRegister -> flowOf(ContestInteractor.Effect.NavigateToRegister)
            is ContestIntent.OpenExtraction -> flowOf(getExtraction(state, contestIntent.extractionType)
                ?.let { ContestInteractor.Effect.OpenExtraction(it.toExtractionDetail()) }
                ?: ContestInteractor.Effect.SilentError("$contestIntent not found on $state"))
        }

    /**
     * The checkbox only flips the shown state through PolicyOn/PolicyOff and never calls the
     * repository. The stored policyAccepted value then gates participation.
     */
    private fun loggedNotParticipating(
        state: ContestState.LoggedNotParticipating,
        contestIntent: ContestIntent,
    ): Flow<ContestInteractor.Effect> =
        when (contestIntent) {
            is ContestIntent.LoadContest,
            is ContestIntent.NavigateToLogin,
            is ContestIntent.NavigateToRegister,
            is ContestIntent.LoginFailed,
            is ContestIntent.LoginSuccess -> flowOf(ContestInteractor.Effect.SilentError("$contestIntent on $state"))

            is ContestIntent.SetPolicyCheckbox -> flowOf(getEffectFromPolicyState(contestIntent.policyAccepted))

            is ContestIntent.NavigateToParticipate ->
                if (state.policyAccepted) {
                    flowOf(ContestInteractor.Effect.NavigateToParticipate)
                } else {
                    // With policyAccepted false, NavigateToParticipate yields only this top-bar
                    // message built from PolicyMessage's text and type, and no navigation effect.
                    flowOf(ContestInteractor.Effect.TopBarFeedback(
                        ContestInteractor.ContestTopBarFeedbackMessage.PolicyMessage.text,
                        ContestInteractor.ContestTopBarFeedbackMessage.PolicyMessage.type)
                    )
                }
            is ContestIntent.OpenExtraction -> flowOf(getExtraction(state, contestIntent.extractionType)
                ?.let { ContestInteractor.Effect.OpenExtraction(it.toExtractionDetail()) }
                ?: ContestInteractor.Effect.SilentError("$contestIntent not found on $state"))
        }

    /**
     * Here a checkbox change must be saved, so it goes through editPrivacy instead of the local
     * PolicyOn/PolicyOff answer.
     */
    private fun loggedParticipating(
        state: ContestState.LoggedParticipating,
        contestIntent: ContestIntent,
    ): Flow<ContestInteractor.Effect> =
        when (contestIntent) {
            is ContestIntent.LoadContest,
            is ContestIntent.NavigateToLogin,
            is ContestIntent.NavigateToRegister,
            is ContestIntent.NavigateToParticipate,
            is ContestIntent.LoginFailed,
            is ContestIntent.LoginSuccess -> flowOf(ContestInteractor.Effect.SilentError("$contestIntent on $state"))

            is ContestIntent.SetPolicyCheckbox -> editPrivacy(contestIntent, state)
            is ContestIntent.OpenExtraction -> flowOf(getExtraction(state, contestIntent.extractionType)
                ?.let { ContestInteractor.Effect.OpenExtraction(it.toExtractionDetail()) }
                ?: ContestInteractor.Effect.SilentError("$contestIntent not found on $state"))
        }

    /**
     * The flow is cold, so repository.info() runs again on every collection. A collector first
     * sees LoadingStarted, then the effect derived from the result.
     */
    private fun loadContestInfo(): Flow<ContestInteractor.Effect> = flow {
        emit(ContestInteractor.Effect.LoadingStarted)

        // Success and failure are checked as two separate conditions, not as an if/else.
        repository.info().let { result ->
            if (result.isSuccess) {
                result.value.let { contestInfo ->
                    emit(onLoadContestInfoSuccess(contestInfo))
                }
            }
            if (result.isFailure) {
                emit(onLoadContestInfoError(result.error))
            }
        }
    }

    /**
     * A registered info means the user already participates, and it carries its own policyAccepted
     * flag. An unregistered info is split by the token alone.
     */
    private suspend fun onLoadContestInfoSuccess(contestInfo: ContestInfo): ContestInteractor.Effect =
        contestInfo.let { info ->
            when (info) {
                is RegisteredContestInfo -> {
                    ContestInteractor.Effect.LoggedParticipating(info.policyAccepted, info)
                }
                is UnregisteredContestInfo -> {
                    // A token that is empty or only whitespace, such as "   ", counts as logged
                    // out and yields NotLogged.
                    if (tokenProvider.token().isNotBlank()) {
                        ContestInteractor.Effect.LoggedNotParticipating(info)
                    } else {
                        ContestInteractor.Effect.NotLogged(info)
                    }
                }
            }
        }

    /**
     * InvalidToken asks for AutoLogin instead of showing a failure. Any other error becomes
     * LoadingFailed, carrying describeError's text together with the original error.
     */
    private fun onLoadContestInfoError(error: KTError): ContestInteractor.Effect =
        error.let { e ->
            when (e) {
                is InvalidToken -> ContestInteractor.Effect.AutoLogin
                else -> ContestInteractor.Effect.LoadingFailed(describeError(e), e)
            }
        }

    /**
     * The update is optimistic: the new checkbox value is emitted before the repository is called,
     * so the UI changes at once. A non-null value returned by update is treated as a failure. It
     * then triggers a rollback, an EditPolicyErrorMessage top bar and a SilentError carrying that
     * value. A null return ends the flow after the first emit. Example: the state has
     * policyAccepted true and the user unchecks. The flow emits PolicyOff and calls update(false);
     * if that returns a value, it then emits PolicyOn, the feedback and the SilentError.
     */
    private fun editPrivacy(setPolicyCheckbox: ContestIntent.SetPolicyCheckbox, state: ContestState.LoggedParticipating): Flow<ContestInteractor.Effect> = flow {
        emit(getEffectFromPolicyState(setPolicyCheckbox.policyAccepted))

        repository.update(setPolicyCheckbox.policyAccepted)
            ?.let {
                // state is the snapshot taken when the intent arrived, so this restores the value
                // shown before the toggle.
                emit(getEffectFromPolicyState(state.policyAccepted))
                emit(ContestInteractor.Effect.TopBarFeedback(
                    ContestInteractor.ContestTopBarFeedbackMessage.EditPolicyErrorMessage.text,
                    ContestInteractor.ContestTopBarFeedbackMessage.EditPolicyErrorMessage.type))
                emit(ContestInteractor.Effect.SilentError("Failed $setPolicyCheckbox on $state", it))
            }
    }

    private fun getEffectFromPolicyState(policyAccepted: Boolean): ContestInteractor.Effect =
        if (policyAccepted) ContestInteractor.Effect.PolicyOn
        else ContestInteractor.Effect.PolicyOff

    /**
     * Loading and Error carry no contest info, so they always give null. Otherwise the first
     * extraction whose type matches is returned, even if several match. Callers turn a null into a
     * "not found" SilentError.
     */
    private fun getExtraction(state: ContestState, extractionType: ExtractionType): ContestExtraction? =
        when (state) {
            is ContestState.NotLogged -> state.contestInfo.extractions
            is ContestState.LoggedNotParticipating -> state.contestInfo.extractions
            is ContestState.LoggedParticipating -> state.contestInfo.extractions
            else -> null
        }
            ?.find { it.type == extractionType }
}

/*
 * Copies a ContestExtraction's seven fields, in order, into a new ExtractionDetail, so the
 * argument order must match ExtractionDetail's constructor.
 */

fun ContestExtraction.toExtractionDetail(): ExtractionDetail = ExtractionDetail(
    this.name,
    this.contestDescription,
    this.hashId,
    this.extractionDateTime,
    this.availablePrizes,
    this.wonPrizes,
    this.type
)
