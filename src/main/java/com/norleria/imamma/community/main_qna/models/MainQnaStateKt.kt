/*
 * Maps the internal screen state to the model the view draws, choosing the model from the loading
 * phase.
 */
@file:JvmName("MainQnaStateKt")

package com.norleria.imamma.community.main_qna.models

import com.norleria.imamma.community.main_qna.MainQnaUtils
import com.norleria.imamma.community.models.InternalLoadingState

internal fun MainQnaState.toMainQnaViewModel(): MainQnaView.Model {
    // Unloaded and Loading both show as Loading. Error carries errorMessage and error, which may
    // be empty or null. Success passes the questions through MainQnaUtils.questionsWithAdvertising
    // before display.
    return when (loadingState) {
        InternalLoadingState.Unloaded -> MainQnaView.Model.Loading
        InternalLoadingState.Loading -> MainQnaView.Model.Loading
        InternalLoadingState.Error -> MainQnaView.Model.Error(errorMessage, error)
        InternalLoadingState.Success -> {
            MainQnaView.Model.Loaded(
                category = selectedCategory,
                ordering = selectedOrdering,
                questions = MainQnaUtils.questionsWithAdvertising(questions)
            )
        }
    }
}
