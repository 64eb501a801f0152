/*
 * Declares the contest screen's MVI view contract: the view renders one Model at a time, which is
 * Loading, Error or Loaded, and Loaded carries user, contest, extraction and prize data as plain
 * view-level classes.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.core.errors.KTError
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.mvi.MviView

interface ContestView : MviView<ContestView.Model, ContestIntent, ContestSingleEvent> {
    /**
     * Sealed, so a when over Model covers all three states without an else branch.
     */
    sealed class Model {
        object Loading : Model()
        data class Error(val errorMessage: String, val ktError: KTError?) : Model()
        data class Loaded(
            val user: User,
            val contest: Contest,
            val extractions: List<Extraction>,
            val prizes: List<Prize>,
        ) : Model()
    }

    data class Contest(
        val guidelines: String,
        val headerImage: String,
        val partnerImages: List<String>,
        val strings: Map<String, String>,
    )

    data class Prize(
        val name: String,
        val prizeDescription: String,
        val brandImage: String,
        val appProductImage: String,
        val galleryImages: List<String>,
        val extractionType: ExtractionType?,
    )

    data class Extraction(val name: String, val extractionDescription: String, val enabled: Boolean, val type: ExtractionType)
    data class User(val userState: UserState, val participatingButtonGrayed: Boolean, val policyCheckbox: Boolean)
    enum class UserState {
        NotLogged,
        LoggedNotParticipating,
        LoggedParticipating,
    }
}
