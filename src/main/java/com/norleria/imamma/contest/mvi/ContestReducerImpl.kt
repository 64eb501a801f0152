/*
 * Computes the next contest screen state from the current state and an effect, with one small
 * transition function per state. Loading resolves into Error, NotLogged, LoggedNotParticipating or
 * LoggedParticipating. Error and navigation effects lead back to Loading, and the policy toggles
 * only flip a flag. Any effect a state does not handle leaves the same state instance unchanged.
 */
package com.norleria.imamma.contest.mvi

internal class ContestReducerImpl: ContestInteractor.Reducer {
    override fun invoke(
        state: ContestState,
        effect: ContestInteractor.Effect
    ): ContestState {
        // This when has no else branch, so it compiles only while it covers every ContestState
        // subtype; a new state needs a branch here.
        return when (state) {
            is ContestState.Loading -> loading(state, effect)
            is ContestState.Error -> error(state, effect)
            is ContestState.NotLogged -> notLogged(state, effect)
            is ContestState.LoggedNotParticipating -> loggedNotParticipating(state, effect)
            is ContestState.LoggedParticipating -> loggedParticipating(state, effect)
        }
    }

    /**
     * Only the load result effects leave Loading. A LoggedNotParticipating result always starts
     * with policyAccepted false, while LoggedParticipating takes its flag from the effect.
     */
    private fun loading(state: ContestState.Loading, effect: ContestInteractor.Effect): ContestState {
        return when(effect) {
            is ContestInteractor.Effect.LoadingFailed -> ContestState.Error(
                effect.errorMessage,
                effect.error
            )

            is ContestInteractor.Effect.LoggedNotParticipating -> ContestState.LoggedNotParticipating(policyAccepted = false, contestInfo = effect.contestInfo)
            is ContestInteractor.Effect.NotLogged -> ContestState.NotLogged(contestInfo = effect.contestInfo)

            is ContestInteractor.Effect.LoggedParticipating -> ContestState.LoggedParticipating(
                effect.policyAccepted,
                effect.contestInfo)
            else -> state
        }
    }

    private fun error(
        state: ContestState.Error,
        effect: ContestInteractor.Effect
    ): ContestState {
        // Error is left only by a new LoadingStarted, which returns to the Loading object.
        return when(effect) {
            is ContestInteractor.Effect.LoadingStarted -> ContestState.Loading
            else -> state
        }
    }

    private fun notLogged(
        state: ContestState.NotLogged,
        effect: ContestInteractor.Effect
    ): ContestState {
        // Going to register or login moves back to Loading so the contest is reloaded after the
        // user returns.
        return when(effect) {
            is ContestInteractor.Effect.NavigateToRegister -> ContestState.Loading
            is ContestInteractor.Effect.NavigateToLogin -> ContestState.Loading
            else -> state
        }
    }

    private fun loggedNotParticipating(
        state: ContestState.LoggedNotParticipating,
        effect: ContestInteractor.Effect
    ): ContestState {
        // Copy keeps contestInfo. For example, LoggedNotParticipating(false, info) with PolicyOn
        // becomes LoggedNotParticipating(true, info).
        return when(effect) {
            is ContestInteractor.Effect.NavigateToParticipate ->  ContestState.Loading
            is ContestInteractor.Effect.PolicyOn -> state.copy(policyAccepted = true)
            is ContestInteractor.Effect.PolicyOff -> state.copy(policyAccepted = false)
            else -> state
        }
    }

    private fun loggedParticipating(
        state: ContestState.LoggedParticipating,
        effect: ContestInteractor.Effect
    ): ContestState {
        // A participating state stays participating; only its policy flag changes.
        return when(effect) {
            is ContestInteractor.Effect.PolicyOn -> state.copy(policyAccepted = true)
            is ContestInteractor.Effect.PolicyOff -> state.copy(policyAccepted = false)
            else -> state
        }
    }
}
