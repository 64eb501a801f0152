/*
 * Sets up the contest screen's actor–reducer interactor. The bootstrapper supplies the starting
 * intents. The actor turns each ContestIntent plus the current state into a flow of Effects. The
 * reducer folds each Effect into a new ContestState. The newsPublisher maps an intent, effect and
 * state to a one-off ContestSingleEvent.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.core.errors.KTError
import com.norleria.imamma.contest.models.business.ContestInfo
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.mvi.interactor.ActorReducerInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Abstract, so a subclass supplies the concrete bootstrapper, actor, reducer and publisher; every
 * instance starts in ContestState.Loading.
 */
abstract class ContestInteractor(
    bootstrapper: () -> Flow<ContestIntent>,
    actor: (ContestState, ContestIntent) -> Flow<ContestInteractor.Effect>,
    reducer: (ContestState, ContestInteractor.Effect) -> ContestState,
    newsPublisher: (ContestIntent, ContestInteractor.Effect, ContestState) -> ContestSingleEvent?,
    coroutineScope: CoroutineScope
) : ActorReducerInteractor<ContestIntent, ContestInteractor.Effect, ContestState, ContestSingleEvent>(
    initialState = ContestState.Loading,
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
    coroutineScope = coroutineScope
) {

    /**
     * The function types the interactor is built from, as the contest's implementations name them.
     */
    interface Bootstrapper : () -> Flow<ContestIntent>
    interface Reducer : (ContestState, Effect) -> ContestState
    interface NewsPublisher : (ContestIntent, Effect, ContestState) -> ContestSingleEvent?

    sealed class Effect {
        object LoadingStarted : Effect()
        /**
         * The error is nullable, so a failure may carry only a message.
         */
        data class LoadingFailed(val errorMessage: String, val error: KTError?) : Effect()

        data class NotLogged(val contestInfo: ContestInfo) : Effect()
        data class LoggedNotParticipating(val contestInfo: ContestInfo) : Effect()
        data class LoggedParticipating(val policyAccepted: Boolean, val contestInfo: ContestInfo) :
            Effect()

        object PolicyOn : Effect()
        object PolicyOff : Effect()

        object NavigateToLogin : Effect()
        object NavigateToRegister : Effect()
        object NavigateToParticipate : Effect()

        data class OpenExtraction(val extractionDetail: ExtractionDetail) : Effect()
        /**
         * The error defaults to null, so a message alone can be reported.
         */
        data class SilentError(val message: String, val error: KTError? = null) : Effect()
        object AutoLogin : Effect()

        // TopBarFeedback
        data class TopBarFeedback(val message: String, val type: TopBarFeedbackType) : Effect()
    }

    /**
     * Fixed Italian top-bar texts, each paired with its severity, so one entry holds everything a
     * TopBarFeedback effect needs.
     */
    enum class ContestTopBarFeedbackMessage(val text: String, val type: TopBarFeedbackType) {
        PolicyMessage(
            text = "Per partecipare al concorso è necessario accettare l’autorizzazione al trattamento dei tuoi dati.",
            type = TopBarFeedbackType.WARNING
        ),
        ParticipateMessage(text = "Partecipi al concorso!", type = TopBarFeedbackType.SUCCESS),
        NotParticipateMessage(text = "Non stai partecipando.", type = TopBarFeedbackType.ERROR),
        EditPolicyErrorMessage(
            text = "Errore durante la comunicazione con il server. Si prega di riprovare",
            type = TopBarFeedbackType.ERROR
        )
    }
}
