/*
 * Lists the one-off events the contest interactor sends to the view, as opposed to persistent
 * state. Objects carry no data, and data classes carry a message, an error or an extraction
 * detail.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.core.errors.KTError
import com.norleria.imamma.design_system.TopBarFeedbackType

sealed class ContestSingleEvent {
    data class GoToExtraction(val extractionDetail: ExtractionDetail): ContestSingleEvent()
    object GoToExtractionDenied: ContestSingleEvent()
    object GoToLogin: ContestSingleEvent()
    object GoToParticipate: ContestSingleEvent()
    object GoToRegister: ContestSingleEvent()
    /**
     * ShowError is shown to the user, whereas SilentError carries the same data without asking for
     * a visible message.
     */
    data class ShowError(val errorMessage: String, val error: KTError? = null): ContestSingleEvent()
    data class SilentError(val message: String, val error: KTError? = null): ContestSingleEvent()
    data class ShowTopFeedback(val message: String, val type: TopBarFeedbackType): ContestSingleEvent()
    object AutoLogin: ContestSingleEvent()
}
