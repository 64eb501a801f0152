/*
 * Maps each contest state to the view model the screen renders. Loading and error pass straight
 * through, while the three loaded states share the contest and prize mapping and differ only in
 * user flags and extraction entries. Each extraction entry's message is chosen from its type, an
 * enabled flag and a day count measured in UTC against the current clock. Only participating users
 * get per-extraction enabling; every other loaded state shows all extractions active.
 */
package com.norleria.imamma.contest.mvi

import com.norleria.imamma.contest.models.business.ContestInfo
import com.norleria.imamma.contest.models.business.types.ExtractionType
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The when is exhaustive over the sealed state, so a new subclass needs a branch here. For logged
 * users participatingButtonGrayed and policyCheckbox are always opposite values driven by
 * policyAccepted, while a logged-out user gets both false.
 */
fun ContestState.toContestViewModel(): ContestView.Model {
    return when(this) {
        is ContestState.Loading -> ContestView.Model.Loading
        is ContestState.Error -> ContestView.Model.Error(errorMessage = this.errorMessage, ktError = this.error)
        is ContestState.NotLogged -> {
            ContestView.Model.Loaded(
                user = ContestView.User(
                    userState = ContestView.UserState.NotLogged,
                    participatingButtonGrayed = false,
                    policyCheckbox = false,
                ),
                contest = this.contestInfo.getContestViewContest(),
                extractions = this.contestInfo.getContestViewExtractions(this),
                prizes = this.contestInfo.getContestViewPrizes()
            )
        }

        is ContestState.LoggedNotParticipating -> {
            ContestView.Model.Loaded(
                user = ContestView.User(
                    userState = ContestView.UserState.LoggedNotParticipating,
                    participatingButtonGrayed = !this.policyAccepted,
                    policyCheckbox = this.policyAccepted,
                ),
                contest = this.contestInfo.getContestViewContest(),
                extractions = this.contestInfo.getContestViewExtractions(this),
                prizes = this.contestInfo.getContestViewPrizes()
            )
        }

        is ContestState.LoggedParticipating -> {
            ContestView.Model.Loaded(
                user = ContestView.User(
                    userState = ContestView.UserState.LoggedParticipating,
                    participatingButtonGrayed = !this.policyAccepted,
                    policyCheckbox = this.policyAccepted,
                ),
                contest = this.contestInfo.getContestViewContest(),
                extractions = this.contestInfo.getContestViewExtractions(this),
                prizes = this.contestInfo.getContestViewPrizes()
            )
        }
    }
}

private fun ContestInfo.getContestViewContest(): ContestView.Contest =
    ContestView.Contest(
        guidelines = this.guidelines.orEmpty(),
        headerImage = this.headerImage.orEmpty(),
        partnerImages = this.partnerImages.orEmpty(),
        strings = this.strings,
    )

private fun ContestInfo.getContestViewPrizes(): List<ContestView.Prize> =
    this.prizes.map {
        ContestView.Prize(
            name = it.name,
            prizeDescription = it.contestDescription,
            brandImage = it.brandImage,
            appProductImage = it.appProductImage,
            galleryImages = it.galleryImages,
            extractionType = it.extractionType
        )
    }

/**
 * Participating users get policy-dependent entries; every other state gets each extraction active
 * and enabled, with its message picked from the days left.
 */
private fun ContestInfo.getContestViewExtractions(state: ContestState): List<ContestView.Extraction> {
    return if(state is ContestState.LoggedParticipating){
        this.getExtractionsForLoggedParticipating(state)
    } else {
        this.extractions.map {
            ContestView.Extraction(
                name = it.name,
                extractionDescription = it.type.getMessageExtraction(true, calculateDiffTimeInDays(it.extractionDateTime)),
                enabled = true,
                type = it.type
            )
        }
    }
}

/**
 * InstantPrize is always inactive here, with its disabled message and a day count of 0 that its
 * message ignores. SuperPrize and FinalPrize are active and show the countdown only when the
 * policy is accepted, otherwise the not-participating text.
 */
private fun ContestInfo.getExtractionsForLoggedParticipating(state: ContestState.LoggedParticipating): List<ContestView.Extraction> =
    this.extractions.map {
        if (it.type == ExtractionType.InstantPrize) {
            ContestView.Extraction(
                name = it.name,
                extractionDescription = it.type.getMessageExtraction(false, 0),
                enabled = false,
                type = it.type
            )
        } else {
            ContestView.Extraction(
                name = it.name,
                extractionDescription = it.type.getMessageExtraction(state.policyAccepted, calculateDiffTimeInDays(it.extractionDateTime)),
                enabled = state.policyAccepted,
                type = it.type
            )
        }
    }

/**
 * Returns whole days until the extraction, -1 if it is at or before now, and 0 if there is no
 * date. Both values are read as UTC, so the device zone never shifts the count. For example, now
 * on day 1 at 10:00 and the extraction on day 3 at 09:00 are 47 hours apart, which gives 1. Taking
 * now as a parameter lets a caller fix the reference time instead of reading the system clock.
 */
fun calculateDiffTimeInDays(extractionDateTime: LocalDateTime?,
                            now: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.UTC)): Int{
    // A null date skips the block and returns 0, which extractionMessageFromDays renders as a
    // zero-days countdown, not as the past-extraction text.
    extractionDateTime?.let {
        val timeZone = TimeZone.UTC
        val extractionInstant = it.toInstant(timeZone)
        val nowInstant = now.toInstant(timeZone)
        // An extraction exactly at now counts as past and yields -1.
        return if(extractionInstant > nowInstant){
            nowInstant.daysUntil(extractionInstant, timeZone)

        } else {
            -1
        }
    } ?: return 0
}

/**
 * For InstantPrize, days is ignored and enabled picks between the try-now prompt and the
 * already-participated text. Super and final prizes show the day countdown only when enabled.
 */
fun ExtractionType.getMessageExtraction(
    enabled: Boolean,
    days: Int
) =
    when(this){
        ExtractionType.InstantPrize -> {
            if(enabled) "Scopri subito se hai vinto!" else "Hai già partecipato."
        }

        ExtractionType.SuperPrize,
        ExtractionType.FinalPrize -> {
            if(enabled) extractionMessageFromDays(days) else "Non stai più partecipando"
        }
    }

/**
 * Exactly 1 gets the singular text, and any negative value, such as the -1 past marker, gets the
 * extraction-done text. Zero and values above 1 fall into the plural countdown, so 5 gives
 * "Mancano 5 giorni".
 */
private fun extractionMessageFromDays(diffTime: Int) =
    when {
        diffTime == 1 -> "Manca un giorno"
        diffTime < 0 -> "Estrazione avvenuta!"
        else -> "Mancano $diffTime giorni"
    }
