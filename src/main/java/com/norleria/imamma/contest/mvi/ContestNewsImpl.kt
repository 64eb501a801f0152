/*
 * Turns each effect, together with the current state and triggering intent, into at most one
 * screen event such as navigation, an error or top-bar feedback. Returning null means the effect
 * changes state, if at all, without notifying the view. Most effects map one to one, but
 * extraction access and the policy toggles depend on the state.
 */
package com.norleria.imamma.contest.mvi

internal class ContestNewsImpl :
    ContestInteractor.NewsPublisher {
    override fun invoke(
        action: ContestIntent,
        effect: ContestInteractor.Effect,
        state: ContestState
    ): ContestSingleEvent? {
        // Branches are checked in order and the first match wins; effects not listed, such as
        // LoadingStarted or the load results, yield no event.
        return when {
            effect is ContestInteractor.Effect.SilentError -> {
                ContestSingleEvent.SilentError(effect.message, effect.error)
            }

            effect is ContestInteractor.Effect.LoadingFailed -> ContestSingleEvent.ShowError(
                effect.errorMessage,
                effect.error
            )

            effect is ContestInteractor.Effect.OpenExtraction -> {
                // Extraction is denied only for a participating user whose policy flag is false.
                // Every other state, including LoggedNotParticipating with the flag false, goes to
                // the extraction detail.
                if (state is ContestState.LoggedParticipating && !state.policyAccepted) {
                    ContestSingleEvent.GoToExtractionDenied
                } else {
                    ContestSingleEvent.GoToExtraction(effect.extractionDetail)
                }
            }

            // These object effects are matched with equality, not a type check.
            effect == ContestInteractor.Effect.AutoLogin -> {
                ContestSingleEvent.AutoLogin
            }

            effect is ContestInteractor.Effect.TopBarFeedback -> ContestSingleEvent.ShowTopFeedback(
                effect.message,
                effect.type
            )

            effect == ContestInteractor.Effect.NavigateToLogin -> ContestSingleEvent.GoToLogin

            effect == ContestInteractor.Effect.NavigateToRegister -> ContestSingleEvent.GoToRegister

            effect == ContestInteractor.Effect.NavigateToParticipate -> ContestSingleEvent.GoToParticipate

            // Policy toggles only produce feedback while participating. For example, PolicyOff in
            // LoggedParticipating shows NotParticipateMessage, while the same effect in
            // LoggedNotParticipating returns null.
            effect == ContestInteractor.Effect.PolicyOff -> {
                if (state is ContestState.LoggedParticipating) {
                    ContestSingleEvent.ShowTopFeedback(
                        ContestInteractor.ContestTopBarFeedbackMessage.NotParticipateMessage.text,
                        ContestInteractor.ContestTopBarFeedbackMessage.NotParticipateMessage.type
                    )
                } else {
                    null
                }
            }

            effect == ContestInteractor.Effect.PolicyOn -> {
                if (state is ContestState.LoggedParticipating) {
                    ContestSingleEvent.ShowTopFeedback(
                        ContestInteractor.ContestTopBarFeedbackMessage.ParticipateMessage.text,
                        ContestInteractor.ContestTopBarFeedbackMessage.ParticipateMessage.type
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
