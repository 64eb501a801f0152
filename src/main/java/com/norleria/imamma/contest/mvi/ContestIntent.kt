/*
 * Defines the intents sent to the contest interactor: loading, navigation, login outcome, opening
 * an extraction and toggling the policy checkbox.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.imamma.contest.models.business.types.ExtractionType

sealed class ContestIntent {
    object LoadContest : ContestIntent()

    object NavigateToLogin : ContestIntent()

    object NavigateToRegister : ContestIntent()

    object NavigateToParticipate : ContestIntent()

    object LoginSuccess : ContestIntent()

    data class LoginFailed(val errorMessage: String) : ContestIntent()

    /**
     * Carries only the type, while the matching Effect carries a full ExtractionDetail.
     */
    data class OpenExtraction(val extractionType: ExtractionType) : ContestIntent()

    data class SetPolicyCheckbox(val policyAccepted: Boolean) : ContestIntent()
}
